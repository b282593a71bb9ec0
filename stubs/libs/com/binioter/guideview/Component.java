/* Stand-in for GuideView (com.binioter.guideview), which no registry serves: a view that the guide shows
   beside its highlighted target. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** Where the view sits against the target: to its left, right, above, below, or over it. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Which of its edges lines up with the target's along the other axis: start, centre or end. */
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Shift of the view in dp. */
    int getXOffset();

    int getYOffset();
}

/*
 * Subclass that adds nothing of its own. Its single constructor forwards to FlycoTabLayout's
 * SlidingTabLayout, so it can only be created with attributes, as from XML.
 */
package com.evsatro.views.slidingTabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own tab strip for the main screen's order tabs; it works as the FlycoTabLayout one
 * it is built on (tabs from a ViewPager, sliding indicator, message dots). Like that one it is
 * made from a layout only: it reads its android:layout_height from the attributes.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

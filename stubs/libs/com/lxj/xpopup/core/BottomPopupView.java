/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** Content placed at Gravity.BOTTOM of the window. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}

/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** Content placed at Gravity.CENTER of the window. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}

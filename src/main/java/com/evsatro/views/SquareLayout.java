/*
 * Forces a square by measuring twice, the second time with an exact spec built from the width.
 */
package com.evsatro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that is always as tall as it is wide (a square cell, e.g. a picture in a
 * grid).
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width this layout takes.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // For example, a measured width of 320 px becomes an EXACTLY 320 spec for both sides, so
        // the children are measured in a 320 by 320 box.
        int size = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}

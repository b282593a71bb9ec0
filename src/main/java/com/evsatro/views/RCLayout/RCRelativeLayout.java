/*
 * Clips the layout's background and all its children to a round-cornered path the size of the
 * view, rebuilt in onSizeChanged. The radius is 4 dp in px, fixed at construction.
 */
package com.evsatro.views.RCLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background and children are clipped to a rectangle with round corners.
 */
public class RCRelativeLayout extends RelativeLayout {

    private static final float CORNER_DP = 4;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = CORNER_DP * getResources().getDisplayMetrics().density;
        // Without this a layout with no background skips draw() and its children go unclipped.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, at density 3 a 300 by 120 layout gets corners with a radius of 12 px.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // draw paints the background and then dispatches to the children, so this one clip applies
        // to both. Restoring to the saved count removes the clip afterwards.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

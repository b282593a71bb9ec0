/*
 * Clips everything the ImageView draws, background included, to a path that is rebuilt whenever
 * the size changes. The corner radius is 4 dp, converted to px once at construction.
 */
package com.evsatro.views.RCLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture and background are clipped to a rectangle with round corners.
 */
public class RCImageView extends AppCompatImageView {

    private static final float CORNER_DP = 4;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = CORNER_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path covers the whole view, from (0,0) to the new width and height, in the view's
        // own coordinates.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        // Clipping in draw instead of onDraw also covers the background, and restoreToCount
        // removes the clip so later drawing on this canvas is not affected.
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

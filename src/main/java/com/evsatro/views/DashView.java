/*
 * Draws one light grey dashed line through the middle of the view, along its longer side. The
 * stroke is the screen density rounded to whole pixels, never below 1 px, and the dash pattern
 * scales with density. onMeasure makes a wrap_content height exactly one stroke thick, and onDraw
 * rebuilds the path from the current size on every draw.
 */
package com.evsatro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线: a dashed line across the view, horizontal unless the view is taller than it is wide.
 */
public class DashView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mLineWidth;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, density 2.75 rounds to a 3 px stroke, and the floor of 1 keeps the line
        // visible when density rounds to 0.
        mLineWidth = Math.max(1, Math.round(density));
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);
        // The pattern is 4 dp of dash followed by 3 dp of gap, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is one line thick
        setMeasuredDimension(getDefaultSize(mLineWidth, widthMeasureSpec),
                resolveSize(mLineWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is cleared first so a line from an earlier size is not drawn as well.
        mPath.reset();
        // A square view gets the horizontal line.
        if (getHeight() > getWidth()) {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        } else {
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}

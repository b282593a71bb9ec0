/*
 * Custom View that computes a centred square frame whenever its size changes and paints the mask,
 * border, corner marks and middle line around it on each draw. onSizeChanged is the only place
 * that sets mFrame, so before the first non-zero size the frame is empty and onDraw paints
 * nothing. All lengths come from the display density, read once in the constructor.
 */
package com.evsatro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay over the camera preview of the QR scanner: the area outside a centred square frame
 * is dimmed, the frame has marked corners and a scan line across its middle.
 */
public class ViewfinderView extends View {

    /**
     * The top byte is alpha, so the mask is partly see-through and the preview stays visible under
     * it.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.parseColor("#0A8FFF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final float mDensity;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 2/3 of the shorter side, centred.
        int size = Math.min(w, h) * 2 / 3;
        // Integer halving puts any odd leftover pixel on the right or bottom. E.g. w 1080, h 1920:
        // size 720, left 180, top 600.
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        mFrame.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Also empty when either side is 0, because size is then 0.
        if (mFrame.isEmpty()) {
            return;
        }
        // Dim outside the frame
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // Full-width bands above and below the frame, plus two side pieces only as tall as the
        // frame, so no area is dimmed twice and the frame itself stays clear.
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        // Thin border and thick corners
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        // The border is one dp wide, and Android centres the stroke on the frame edge.
        mPaint.setStrokeWidth(mDensity);
        canvas.drawRect(mFrame, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(FRAME_COLOR);
        // Each corner is two bars, 16 dp long and 3 dp thick, running inward along both edges from
        // the corner.
        int len = Math.round(16 * mDensity);
        int thick = Math.round(3 * mDensity);
        Rect f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, mPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, mPaint);

        // Scan line
        int middle = f.centerY();
        // Drawn with the corner colour still set in mPaint. The line is 2 dp tall around centerY
        // and stops at the inner edge of the corner bars on both sides.
        canvas.drawRect(f.left + thick, middle - mDensity, f.right - thick, middle + mDensity, mPaint);
    }
}

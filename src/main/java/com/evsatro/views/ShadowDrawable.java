/*
 * Draws one shape twice in the background colour. The first pass uses a Paint with a shadow layer,
 * which paints the shape plus its blurred, offset shadow; the second uses a plain Paint so the
 * shape itself is solid on top. setBounds shrinks and shifts the shape so the shadow stays within
 * the bounds, and the static setShadowDrawable is the only way to build one.
 */
package com.evsatro.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A background of a filled rounded rectangle or circle with a coloured shadow around it. The
 * shape is inset by the shadow radius (less the offsets) so the shadow fits inside the bounds.
 */
public class ShadowDrawable extends Drawable {

    /**
     * Any other shape value draws nothing.
     */
    private static final int SHAPE_ROUND = 1;
    private static final int SHAPE_CIRCLE = 2;

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mShape;
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;

    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor,
                           int shadowRadius, int offsetX, int offsetY) {
        mShape = shape;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        // The shadow paint fills with the background colour; only its shadow layer uses
        // shadowColor.
        mShadowPaint.setColor(bgColor);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * Sets the view's background to such a shape.
     *
     * @param shape        1 rounded rectangle, 2 circle
     * @param shapeRadius  corner radius of the rectangle, px
     * @param shadowRadius blur radius of the shadow, px
     * @param offsetX      shadow offset, px
     * @param offsetY      shadow offset, px
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius,
                                         int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Shadow layers on shapes are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This replaces any background the view already had.
        view.setBackground(new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor,
                shadowRadius, offsetX, offsetY));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For example, bounds 0,0,200,100 with a shadow radius of 10 and offsets of 4 and 6 give
        // the shape 6,4,186,84. The shadow then reaches 186+4+10 = 200 on the right, 84+6+10 = 100
        // at the bottom and 6+4-10 = 0 on the left, which is exactly the bounds.
        mRect.set(left + mShadowRadius - mOffsetX, top + mShadowRadius - mOffsetY,
                right - mShadowRadius - mOffsetX, bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mShape == SHAPE_CIRCLE) {
            // The circle uses the shorter side of the inset rect and is centred in it. Bounds too
            // small for the shadow leave a radius of zero or less, and then nothing is drawn.
            float radius = Math.min(mRect.width(), mRect.height()) / 2;
            if (radius <= 0) {
                return;
            }
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mShadowPaint);
            // The second pass repaints the shape without a shadow on top of the first.
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mBgPaint);
        } else if (mShape == SHAPE_ROUND) {
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints take the alpha, so the shape and its shadow fade together; the alpha
        // replaces the one in the colour set by the constructor.
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blur and the inset edges leave partly transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}

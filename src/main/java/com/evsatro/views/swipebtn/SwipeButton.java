/*
 * Builds its three children in code: the trail, the centred text and the square arrow button. The
 * button moves by translation, not by layout. setButtonX is the one place that updates mButtonX,
 * the translation, the trail width and the text alpha together. onTouchEvent tracks a drag through
 * mDragging and ends it with either complete or animateBack. mActive blocks new drags until
 * moveButtonBack clears it. onMeasure makes the button a square as tall as the view's content
 * height.
 */
package com.evsatro.views.swipebtn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Slide to confirm: a square button at the left edge is dragged to the right end over the text.
 * Letting go near the end completes the swipe and calls the OnActiveListener once; letting go
 * earlier slides the button back. The trail behind the button grows as it moves. A completed
 * button stays at the end until moveButtonBack. performClick (e.g. an accessibility action)
 * completes it the same way a full swipe does.
 */
public class SwipeButton extends RelativeLayout {

    /** Share of the track the button must pass for the swipe to count. */
    private static final float ACTIVE_THRESHOLD = 0.85f;

    private final View mTrail;
    private final TextView mTextView;
    private final ImageView mButton;

    private boolean mDisabled;
    private boolean mActive;
    private boolean mDragging;
    /**
     * Where inside the button the finger landed, kept so the button does not jump under the finger
     * on the first move.
     */
    private float mTouchOffset;
    /**
     * The button's left edge as a translation, from 0 to maxButtonX.
     */
    private float mButtonX;
    /**
     * Only one slide-back runs at a time; every new drag, new slide-back or reset cancels the
     * running one.
     */
    private ValueAnimator mBackAnimator;
    private OnActiveListener mOnActiveListener;

    public interface OnActiveListener {
        void onActive();
    }

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Children are added in this order, so the trail is drawn under the text and the button on
        // top of both.
        mTrail = new View(context);
        // Width 0 for now; setButtonX sets it to reach the button's right edge.
        LayoutParams trailLp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        trailLp.addRule(ALIGN_PARENT_LEFT);
        addView(mTrail, trailLp);

        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        mTextView.setPadding(0, dp(12), 0, dp(12));
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.addRule(CENTER_IN_PARENT);
        addView(mTextView, textLp);

        mButton = new ImageView(context);
        mButton.setScaleType(ImageView.ScaleType.CENTER);
        // A 16 dp arrow with 2 dp lines, centred in the button by ScaleType.CENTER.
        mButton.setImageDrawable(new ArrowDrawable(dp(16), dp(2)));
        // WRAP_CONTENT is only a placeholder; onMeasure replaces the width.
        LayoutParams buttonLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        buttonLp.addRule(ALIGN_PARENT_LEFT);
        addView(mButton, buttonLp);

        // Marks the view as clickable, so the click action that performClick turns into a
        // completed swipe is offered.
        setClickable(true);
    }

    public void setOnActiveListener(OnActiveListener listener) {
        mOnActiveListener = listener;
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextBold(boolean bold) {
        mTextView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setButtonBackground(Drawable drawable) {
        mButton.setBackground(drawable);
    }

    public void setTrailBackground(Drawable drawable) {
        mTrail.setBackground(drawable);
    }

    /** Tints the arrow on the button; a transparent colour leaves it as drawn (white). */
    public void setButtonImgColorFilter(int color) {
        mButton.setColorFilter(color);
    }

    /** A disabled button does not move; it only shows its text. */
    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        // A drag in progress ends and the button slides back. An idle or completed button stays
        // where it is.
        if (disabled && mDragging) {
            mDragging = false;
            animateBack();
        }
    }

    /** Puts the button back at the start at once, ready for a new swipe. */
    public void moveButtonBack() {
        if (mBackAnimator != null) {
            // Cancelled before moving, so a running slide-back cannot set the position again
            // afterwards.
            mBackAnimator.cancel();
        }
        mDragging = false;
        mActive = false;
        // Also fades the text back in and shrinks the trail to the button's width.
        setButtonX(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless told its height, the view is as tall as its text (a RelativeLayout would let the
        // full-height button take all the room it is offered).
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Measures the text with unlimited height to get its natural height; padding is added
            // below.
            measureChild(mTextView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(mTextView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(),
                    getSuggestedMinimumHeight());
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // AT_MOST caps the result, e.g. a 44 px text height under a 40 px limit gives 40.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The button is a square as tall as the whole view.
        LayoutParams lp = (LayoutParams) mButton.getLayoutParams();
        // Set before super.onMeasure so RelativeLayout measures the button at this width. E.g. a
        // height of 120 with 10 px padding at top and bottom gives a 100 px square.
        lp.width = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the position is set after this layout pass, once the button has its new width.
        // A completed button is pinned to the new end; otherwise the position is clamped into the
        // new range.
        if (mActive) {
            post(() -> setButtonX(maxButtonX()));
        } else {
            post(() -> setButtonX(Math.min(mButtonX, maxButtonX())));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mDisabled || mActive) {
                    // Returning false on DOWN means no further events of this gesture arrive here.
                    return false;
                }
                // Only a touch on the button itself starts a swipe.
                if (event.getX() > mButtonX + mButton.getWidth()) {
                    return false;
                }
                if (mBackAnimator != null) {
                    // A touch during the slide-back catches the button where it currently is.
                    mBackAnimator.cancel();
                }
                mDragging = true;
                // E.g. a touch at x 30 on a button at 0 keeps an offset of 30, so a move to x 130
                // puts the button at 100.
                mTouchOffset = event.getX() - mButtonX;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Clamped to 0..maxButtonX, so the button never leaves the track.
                    setButtonX(Math.max(0, Math.min(event.getX() - mTouchOffset, maxButtonX())));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // E.g. view 600 px, button 100 px: max 500 and threshold 425, so a release at 430
                // completes and one at 400 slides back. When the button fills the view, max is 0
                // and dragging never completes.
                if (maxButtonX() > 0 && mButtonX >= maxButtonX() * ACTIVE_THRESHOLD) {
                    complete();
                } else {
                    animateBack();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    animateBack();
                }
                // Claims the event even when no drag was running.
                return true;
            default:
                // Other actions, such as a second pointer, are claimed only while dragging.
                return mDragging;
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick still runs any click listener and sends the accessibility event
        // before completion.
        super.performClick();
        // complete ignores the call when the button is disabled or already completed, yet true is
        // returned either way.
        complete();
        return true;
    }

    private void complete() {
        // Prevents a second onActive; once mActive is set, only moveButtonBack clears it.
        if (mDisabled || mActive) {
            return;
        }
        mActive = true;
        // The button is placed at the end before the listener runs, so a listener that calls
        // moveButtonBack leaves it reset.
        setButtonX(maxButtonX());
        if (mOnActiveListener != null) {
            mOnActiveListener.onActive();
        }
    }

    private void animateBack() {
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        // Starts from the current position, so the slide-back always takes the full 200 ms
        // whatever the distance.
        mBackAnimator = ValueAnimator.ofFloat(mButtonX, 0);
        mBackAnimator.setDuration(200);
        mBackAnimator.addUpdateListener(a -> setButtonX((Float) a.getAnimatedValue()));
        mBackAnimator.start();
    }

    private float maxButtonX() {
        // Returns 0 before layout, while both widths are 0, and never goes negative.
        return Math.max(0, getWidth() - mButton.getWidth());
    }

    private void setButtonX(float x) {
        mButtonX = x;
        mButton.setTranslationX(x);
        // The trail reaches the button's right edge, e.g. x 150 with a 100 px button gives 250 px,
        // with the fraction truncated.
        int trailWidth = (int) (x + mButton.getWidth());
        LayoutParams lp = (LayoutParams) mTrail.getLayoutParams();
        // setLayoutParams triggers a new layout, so it is called only when the width actually
        // changes.
        if (lp.width != trailWidth) {
            lp.width = trailWidth;
            mTrail.setLayoutParams(lp);
        }
        float max = maxButtonX();
        // The text fades linearly: alpha is 0.5 at half the track and 0 at the end. With no track,
        // it stays opaque.
        mTextView.setAlpha(max > 0 ? 1 - x / max : 1);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 12 dp at density 1.5 gives 18 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Two chevrons pointing right, drawn in white. */
    private static class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        ArrowDrawable(int size, int stroke) {
            mSize = size;
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().left;
            float top = getBounds().top;
            float w = getBounds().width();
            float h = getBounds().height();
            mPath.reset();
            // Chevrons start at 15% and 50% of the width, each 30% wide and spanning 20% to 80% of
            // the height. The first one's tip at 45% sits just left of the second's start.
            for (float start : new float[]{0.15f, 0.5f}) {
                mPath.moveTo(left + w * start, top + h * 0.2f);
                mPath.lineTo(left + w * (start + 0.3f), top + h * 0.5f);
                mPath.lineTo(left + w * start, top + h * 0.8f);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only the strokes are painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

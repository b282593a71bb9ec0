/* Stand-in for GuideView (com.binioter.guideview), which no registry serves: only the members this app calls.
   show(Activity) adds a mask over the activity's decor view: dimmed by the builder's alpha, with a hole around
   the target view, and each component's view placed by its anchor, fit position and offsets. dismiss() removes it. */
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        config = builder;
    }

    /**
     * Puts the mask up at once, with no enter animation and no shown callback in this stub, unlike
     * GuideView, whose builder can set an enter animation and a visibility-changed listener.
     */
    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        for (Component component : new ArrayList<>(config.components)) {
            View view = component.getView(activity.getLayoutInflater());
            mask.addComponent(view, component);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the mask down at once, with no exit animation and no dismiss callback in this stub,
     * unlike GuideView, which can animate the mask out and tell its visibility-changed listener.
     */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
    }

    private int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** The mask: draws the dimmed layer with its hole and lays the component views out around the target. */
    private class MaskView extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final List<Component> components = new ArrayList<>();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        void addComponent(View view, Component component) {
            components.add(component);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /** The target's rectangle in this view's coordinates, grown by the padding. */
        private void updateTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            int[] own = new int[2];
            int[] other = new int[2];
            getLocationInWindow(own);
            view.getLocationInWindow(other);
            float left = other[0] - own[0];
            float top = other[1] - own[1];
            target.set(left, top, left + view.getWidth(), top + view.getHeight());
            float padding = dp(getContext(), config.highTargetPadding);
            target.inset(-padding, -padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = (int) target.left - w;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) target.right;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = (int) target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = (int) target.bottom;
                        break;
                    default:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                }
                x += dp(getContext(), component.getXOffset());
                y += dp(getContext(), component.getYOffset());
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(int fitPosition, float start, float end, int size) {
            switch (fitPosition) {
                case Component.FIT_START:
                    return (int) start;
                case Component.FIT_END:
                    return (int) end - size;
                default:
                    return (int) ((start + end - size) / 2);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                if (config.highTargetGraphStyle == 1) {
                    float radius = Math.max(target.width(), target.height()) / 2;
                    path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
                } else {
                    path.addRect(target, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.autoDismiss) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return !config.outsideTouchable;
        }
    }
}

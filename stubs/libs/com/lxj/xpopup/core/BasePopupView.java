/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A full-window layer added to the activity's decor view. It holds a FrameLayout with the inflated
 * getImplLayoutId() content; touches outside that content and the back key dismiss it when the
 * options allow. No animations.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x6F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout contentContainer;
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backPressedCallback;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** A value above 0 fixes the content width in pixels. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Runs once, after the content is inflated and before the popup is first attached. */
    protected void onCreate() {
    }

    /**
     * This runs as soon as the popup is attached here. The library calls it only after its show
     * animation has ended.
     */
    protected void onShow() {
    }

    /**
     * This runs right after the popup is removed here. The library calls it once its dismiss
     * animation has ended.
     */
    protected void onDismiss() {
    }

    /** Where the content sits inside the window; set by the subclasses. */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The root view of the inflated getImplLayoutId() layout. */
    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        // the library attaches the popup on the main thread, whichever thread asks for it
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (!created) {
            created = true;
            createContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
    }

    private void createContent() {
        addView(contentContainer, new LayoutParams(getContentWidth(), LayoutParams.WRAP_CONTENT,
                getContentGravity()));
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext())
                    .inflate(getImplLayoutId(), contentContainer, false);
            if (getPopupWidth() > 0) {
                popupImplView.getLayoutParams().width = getPopupWidth();
            }
            contentContainer.addView(popupImplView);
        }
    }

    /** The back key is always taken by a showing popup; it closes it only when allowed. */
    private void onBackPressed() {
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches that reach here were not taken by the content; an outside tap may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            contentContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XPopup的Context必须是Activity类型！");
    }
}

/*
 * Keeps a one-pixel activity open while the screen is off and closes it again. A single
 * ScreenManager, built on the application context, starts SinglePixelActivity. That activity
 * registers itself in onCreate through a weak reference, and finishActivity finishes whatever is
 * registered and then forgets it.
 */
package com.evsatro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 一像素保活：while the screen is off a 1x1 pixel activity keeps the app in the foreground, so the
 * system is less likely to kill it; it is finished as soon as the screen comes back on.
 */
public class ScreenManager {

    private static ScreenManager instance;

    private final Context context;
    /**
     * Weak, so a finished pixel activity can be collected even if finishActivity is never called.
     */
    private WeakReference<Activity> pixelActivity;

    private ScreenManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity even though the
        // pixel activity passes itself in.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenManager getScreenManagerInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager(context);
        }
        return instance;
    }

    /**
     * 启动一像素 Activity
     */
    public void startActivity() {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        // Needed because the start comes from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 结束一像素 Activity（没有时什么也不做）
     */
    public void finishActivity() {
        // If this runs before the new activity reaches onCreate, nothing is registered yet and
        // that activity stays open.
        Activity activity = pixelActivity == null ? null : pixelActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        pixelActivity = null;
    }

    private void setSingleActivity(Activity activity) {
        pixelActivity = new WeakReference<>(activity);
    }

    /**
     * The 1x1 pixel window in the top-left corner; it registers itself so finishActivity can close
     * it.
     */
    public static class SinglePixelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = 1;
            params.height = 1;
            window.setAttributes(params);
            getScreenManagerInstance(this).setSingleActivity(this);
        }
    }
}

/*
 * Rejects repeat clicks on the same view id that come too quickly, using one shared record of the
 * last accepted click for the whole app.
 */
package com.evsatro.util;

import android.os.SystemClock;

/**
 * 防止重复点击：a second click on the same view within MIN_CLICK_INTERVAL ms counts as a fast
 * click. A click on another view always passes.
 */
public class NoFastClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private static boolean hasClicked = false;
    private static int lastViewId;
    private static long lastClickTime;

    /**
     * @param viewId the clicked view's id
     * @return true when the click should be ignored
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // A rejected click does not move lastClickTime: on view 5 at 0, 600 and 1100 ms, the
        // second click is ignored and the third passes.
        if (hasClicked && viewId == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        hasClicked = true;
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}

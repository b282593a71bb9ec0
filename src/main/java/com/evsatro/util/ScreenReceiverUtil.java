/*
 * Turns the system's screen-on, screen-off and unlock broadcasts into calls on one
 * ScreenStateListener. setScreenReceiverListener registers a receiver on the first call only.
 * stopScreenReceiverListener unregisters it and drops the listener, after which a new set call
 * registers again.
 */
package com.evsatro.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕状态监听：亮屏、息屏、解锁
 */
public class ScreenReceiverUtil {

    private final Context context;
    private ScreenStateListener listener;
    private ScreenBroadcastReceiver receiver;

    public ScreenReceiverUtil(Context context) {
        this.context = context;
    }

    /**
     * Starts listening; the listener hears every later screen-on, screen-off and unlock.
     */
    public void setScreenReceiverListener(ScreenStateListener listener) {
        this.listener = listener;
        // A second call only swaps the listener; the receiver stays registered once.
        if (receiver == null) {
            receiver = new ScreenBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Screen-on and screen-off broadcasts are delivered only to receivers registered at
            // runtime, which is why registration happens here.
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopScreenReceiverListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        listener = null;
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after stop, or that has no action, is ignored.
            if (listener == null || intent.getAction() == null) return;
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    listener.onScreenOn();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    listener.onScreenOff();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    // USER_PRESENT comes after the keyguard is dismissed, so on a locked phone it
                    // follows screen-on.
                    listener.onUserPresent();
                    break;
                default:
                    break;
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}

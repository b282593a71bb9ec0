/*
 * Turns each battery broadcast into a whole-number percentage string kept in a static application
 * field.
 */
package com.evsatro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.evsatro.application.RunFastApplication;

/**
 * 电池电量广播: registered for ACTION_BATTERY_CHANGED by the main screens, keeps the current
 * battery percentage in RunFastApplication.batteryLevel.
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Multiplying before dividing keeps integer division from truncating to 0: level 37 and
        // scale 50 give 3700 / 50 = "74". Missing extras fall back to 0 and 100, which gives "0".
        RunFastApplication.batteryLevel = String.valueOf(level * 100 / scale);
    }
}

/*
 * Static SharedPreferences wrapper over the private file "device_config". init must run first,
 * because getBoolean and putBoolean use sp directly and throw a NullPointerException while it is
 * null.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设备级配置（如是否已同意隐私协议）。
 * Kept in its own file, apart from SharedPreferenceUtil, so that logging out or switching
 * accounts never clears it: the agreement is agreed to once per device.
 */
public class DeviceConfigUtil {

    private static final String FILE_NAME = "device_config";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        sp.edit().putBoolean(key, value).apply();
    }
}

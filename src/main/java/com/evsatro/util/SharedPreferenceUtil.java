/*
 * Static wrapper over one private preferences file. init must run before any get or put, since
 * every method uses the stored SharedPreferences and throws a NullPointerException while it is
 * null.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：登录用户、token、接单状态、推送设置等都存在这里。
 * The application calls init once at start; the session keys ("user", "token", "state", "alias",
 * "pushConfig") are removed again by CommonUtils on logout, every other key stays.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "runfast_config";

    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is kept, so the static field holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key never stored reads as "", so callers can test it with TextUtils.isEmpty.
     */
    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}

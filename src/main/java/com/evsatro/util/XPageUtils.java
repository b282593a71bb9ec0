/*
 * Starts an activity of the given class from an AppCompatActivity, copying bundle into the
 * intent's extras when it is not null.
 */
package com.evsatro.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面跳转
 */
public class XPageUtils {

    /**
     * Opens page with the bundle as its extras; nothing happens without an activity.
     */
    public static void startPage(AppCompatActivity activity, Class<?> page, Bundle bundle) {
        if (activity == null) return;
        Intent intent = new Intent(activity, page);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}

/* Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport), whose service is Tencent's servers, which
   cannot be had here. The served SDK (crashreport 4.1.9) starts under Robolectric, but it replaces the default
   uncaught-exception handler with one that ends the whole JVM on any crash of a background thread, leaves
   non-daemon threads running and tries to upload to Tencent; so the app runs with this plain stand-in:
   initialising succeeds and nothing is reported. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /**
     * appId and isDebug go unused here; Bugly uses appId to identify the app.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}

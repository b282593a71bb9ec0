/* Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry serves (io.github.jpush:jiguang-sdk
   is the server-side REST SDK) and whose service is JiGuang's servers. Every call succeeds: the alias of this
   device is kept in memory (the app sets no tags, so it has none to clean). The SDK reports alias/tag results
   only to a JPushMessageReceiver, which this app does not declare, so nothing is reported. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean smartPushEnabled = true;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        // Only stored here; the real SDK turns on its debug logging.
        debugMode = debug;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnabled = enable;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void getAlias(Context context, int sequence) {
        // The SDK answers a query only through JPushMessageReceiver, which the app lacks.
    }

    public static void cleanTags(Context context, int sequence) {
        // No tags were set.
    }

    public static void getAllTags(Context context, int sequence) {
        // The SDK answers a query only through JPushMessageReceiver, which the app lacks.
    }
}

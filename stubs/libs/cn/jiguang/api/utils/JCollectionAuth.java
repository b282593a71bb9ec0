/* Stand-in for the JiGuang core SDK (cn.jiguang.api.utils), which no registry serves: the privacy switches of
   the JPush SDK. Nothing is collected here, so they are only remembered. */
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Only records switches the real SDK acts on.
 */
public class JCollectionAuth {

    private static boolean autoWakeup = true;
    private static boolean auth;

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}

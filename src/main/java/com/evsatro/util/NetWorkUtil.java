/*
 * Reports what kind of network the phone is connected through, as a NetworkState whose desc is a
 * label for display.
 */
package com.evsatro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtil {

    public enum NetworkState {
        NONE("无网络"),
        WIFI("WIFI"),
        MOBILE("移动网络"),
        OTHER("其他网络");

        private final String desc;

        NetworkState(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The kind of the active, connected network; NONE when there is none.
     */
    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all count as NONE.
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.MOBILE;
            // Any other connected type, such as ethernet, is OTHER.
            default:
                return NetworkState.OTHER;
        }
    }
}

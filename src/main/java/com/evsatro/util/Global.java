package com.evsatro.util;

import android.Manifest;
import android.os.Build;

/**
 * 全局常量
 */
public class Global {

    /**
     * 平台客服电话，团队未设置联系电话时使用
     */
    public static final String SERVICE_PHONE = "4000000000";

    /**
     * 定位权限：精确和大致位置
     */
    public static final String[] localPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 检查定位权限用：from Android 12 the user may grant only the approximate location, which is
     * enough for the app to work; before that both are granted together.
     */
    public static final String[] checkAndroid12LocalPermissions =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}
                    : localPermissions;
}

/*
 * Shows dialogs that explain why a feature is blocked and offer to open the matching system
 * settings page: the app's detail page for a denied permission, or the location source page when
 * GPS is off.
 */
package com.evsatro.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * 权限被拒或定位服务未开时，引导用户去系统设置开启
 */
public class PermissionDetailGuide {

    /**
     * @param name 权限名称，如 "定位"、"拍照"
     */
    public static void showGuide(String name, FragmentActivity activity) {
        // name appears twice in the message, so pass the short permission name alone.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("您已拒绝" + name + "权限，该功能无法使用。请在设置-权限中开启" + name + "权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    // An activity is passed here, so no new-task flag is added before the settings
                    // page opens.
                    PermissionUtils.startPermissionDetailPage(activity);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 定位服务（GPS）未打开
     */
    public static void showLocationGuide(FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("定位服务未开启")
                .setMessage("请在系统设置中打开定位服务（GPS），以便获取您的位置")
                .setPositiveButton("去开启", (dialog, which) -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

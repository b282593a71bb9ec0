/*
 * Shows system-level alert dialogs for push messages from any thread. Each method moves to the UI
 * thread, builds a light-themed AlertDialog on the application context, sets its window to an
 * overlay type so it can appear without an activity, and shows it. showDialog offers only a
 * dismiss button, while showNotification adds a button that opens NotificationActivity.
 */
package com.evsatro.push;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.evsatro.activity.NotificationActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.util.ThreadUtils;

import org.litepal.R;

public class PushDialog {
    /*显示提示框*/
    public static void showDialog(final String tetle, final String content){
        ThreadUtils.runOnUiThread(() -> {
            try {
                // The application context has no activity window token, which is why the window
                // type below must be set before show().
                AlertDialog.Builder builder = new AlertDialog.Builder(RunFastApplication.getAppInstance(),AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle(RunFastApplication.getAppInstance().getString(R.string.app_name)+ tetle)
                        .setMessage(content)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog dialog = builder.create();
                // From API 26 only TYPE_APPLICATION_OVERLAY may be used for such windows, and
                // older releases take TYPE_SYSTEM_ALERT. Either way the app needs the
                // draw-over-other-apps permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public static void showNotification(final Context context, final String content){

        ThreadUtils.runOnUiThread(() -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(RunFastApplication.getAppInstance(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle("系统通知")
                        .setMessage(content)
                        .setPositiveButton("查看", (dialog, which) -> {
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context rather than from an activity.
                            Intent notificationIntent = new Intent(RunFastApplication.getAppInstance(), NotificationActivity.class);
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            RunFastApplication.getAppInstance().startActivity(notificationIntent);
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog dialog = builder.create();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
}

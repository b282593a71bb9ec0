/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves and whose service is
   Xiaomi's servers. Every call succeeds: the registration id and the user accounts are kept in memory, and the
   result reaches the app's PushMessageReceiver as the SDK delivers it (see PushMessageReceiver for the Intent). */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";

    private static String regId;
    private static final Set<String> accounts = new LinkedHashSet<>();

    /**
     * appId and appKey are ignored; the id is a random 32-character hex string kept for as long as
     * the class stays loaded, whereas the SDK gets it from Xiaomi's servers.
     */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        deliver(context, "register", COMMAND_REGISTER, regId);
    }

    /**
     * category is ignored, and adding the same account twice keeps one entry.
     */
    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        accounts.add(userAccount);
        deliver(context, "command", COMMAND_SET_ACCOUNT, userAccount);
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        accounts.remove(userAccount);
        deliver(context, "command", COMMAND_UNSET_ACCOUNT, userAccount);
    }

    /** Sends the successful result, on the main thread, to each receiver of the app that extends PushMessageReceiver. */
    private static void deliver(Context context, String type, String command, String argument) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String receiver : receiversOf(app)) {
                Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                        .setClassName(app, receiver)
                        .putExtra(PushMessageReceiver.EXTRA_TYPE, type)
                        .putExtra(PushMessageReceiver.EXTRA_COMMAND, command)
                        .putExtra(PushMessageReceiver.EXTRA_ARGUMENTS, new String[]{argument})
                        .putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
                app.sendBroadcast(intent);
            }
        });
    }

    private static Set<String> receiversOf(Context context) {
        Set<String> names = new LinkedHashSet<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return names;
            }
            for (ActivityInfo receiver : info.receivers) {
                try {
                    Class<?> type = Class.forName(receiver.name, false, MiPushClient.class.getClassLoader());
                    if (PushMessageReceiver.class.isAssignableFrom(type)) {
                        names.add(receiver.name);
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return names;
    }
}

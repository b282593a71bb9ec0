/*
 * Receives callbacks from the Xiaomi push SDK. Each one calls the SDK's own handler first, and
 * most then write a tag and a saved log line. When a notification arrives, its title and content,
 * plus the JSON in its "custom_content" extra, are unpacked into event fields and handed to
 * PushHandler.handlePushContent. Tapping a notification reopens NormalModeActivity in a fresh task
 * and stops the sound played by PushMediaPlayer. Pass-through messages, command results and
 * registration results are logged with no further action here.
 */
package com.evsatro.push.mipush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.push.PushHandler;
import com.evsatro.push.PushMediaPlayer;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Pass-through messages are not forwarded to PushHandler; they leave only the tag and the
     * saved log entry.
     */
    @Override public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        CommonUtils.tag("MiPush onReceivePassThroughMessage ", miPushMessage.toString());
        AliLogSaveUtil.saveLog("MiPush onReceivePassThroughMessage "+miPushMessage.toString());//保存日志;
    }

    @Override public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        CommonUtils.tag("MiPush onNotificationMessageArrived ", miPushMessage.toString());
        AliLogSaveUtil.saveLog("MiPush onNotificationMessageArrived "+miPushMessage.toString());//保存日志;
        // Any exception while reading the extras, parsing custom_content or reading its fields is
        // caught here. handlePushContent is then not called for that message, and only the log
        // lines above remain.
        try {
            String title = miPushMessage.getTitle();
            String content = miPushMessage.getContent();
            Map<String, String> extra = miPushMessage.getExtra();
            JSONObject custom_content = JSON.parseObject(extra.get("custom_content"));
            String event = custom_content.getString("event");
            String message = custom_content.getString("message");
            String is_group_order = custom_content.getString("is_group_order");
            // fastjson's getLongValue yields 0 when "expire" is absent, while the string fields
            // come back null in that case.
            long expire = custom_content.getLongValue("expire");
            String count = custom_content.getString("count");
            PushHandler.handlePushContent(context, title, content, event, message, is_group_order, expire, count);
        } catch (Exception e) {
        }
    }

    @Override public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        CommonUtils.tag("MiPush onNotificationMessageClicked ", miPushMessage.toString());
        //点击打开首页;
        Intent intent = new Intent(context, NormalModeActivity.class);
        // NEW_TASK is required to start an activity from this receiver's non-activity context.
        // Combined with CLEAR_TASK, it discards the existing task so NormalModeActivity starts as
        // its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Stops the alert sound once the user has responded to the notification.
        PushMediaPlayer.INSTANCE.stopSound();
        AliLogSaveUtil.saveLog("MiPush onNotificationMessageClicked "+miPushMessage.toString());//保存日志;
    }

    @Override public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        CommonUtils.tag("MiPush onCommandResult ", miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Guards against both a null list and a short list: no arguments gives two nulls, and a
        // single argument leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("set-account".equals(command)) {
        }
        else if ("unset-account".equals(command)) {
        }
        AliLogSaveUtil.saveLog("MiPush onCommandResult "+miPushCommandMessage.toString());//保存日志;
    }

    @Override public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        CommonUtils.tag("MiPush onReceiveRegisterResult ", miPushCommandMessage.toString());
        AliLogSaveUtil.saveLog("MiPush onReceiveRegisterResult "+miPushCommandMessage.toString());//保存日志;
    }

    @Override public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }
}

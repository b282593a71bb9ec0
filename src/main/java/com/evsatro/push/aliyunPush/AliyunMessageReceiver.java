/*
 * Handles callbacks from the Alibaba Cloud push SDK. onNotification does the main work: it reads
 * the "event" code and other keys from the extras map and broadcasts refresh events over EventBus.
 * It then drops expired pushes, and for the rest it plays a clip, passes the message text to
 * offerSound, or shows a notice or dialog, depending on the code and the voice settings in
 * GlobalVariables. onNotificationOpened brings up NormalModeActivity and stops any sound, and the
 * other callbacks only log.
 */
package com.evsatro.push.aliyunPush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.example.runfastpeisong.R;
import com.google.common.base.Objects;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.MessageEvent;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.push.PushDialog;
import com.evsatro.push.PushMediaPlayer;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliyunMessageReceiver extends MessageReceiver {

    /**
     * Runs for each notification push. extraMap must carry "event" and "expire": a missing event
     * makes the switch throw a NullPointerException, and a missing or non-numeric expire makes
     * Long.valueOf throw before any sound plays.
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // 通知的回调方法
        CommonUtils.tag("AliyunMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        AliLogSaveUtil.saveLog("AliPush  AliyunPush.onNotification:\t"+"Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // Read once and used both as the payload of the order-list refresh and as the switch key.
        // The refresh is posted before the expiry check, so it goes out even for stale pushes.
        String event = extraMap.get("event");

        //发送EventBus，刷新OrdersFragment
        EventBus.getDefault().post(new MessageEvent(
                "OrdersFragment.pushRefresh", event));

        //拼团订单
        if (Objects.equal(extraMap.get("is_group_order"), "1")) {
            // Posted only when is_group_order is exactly "1". Objects.equal accepts a null, so a
            // missing key just skips the post.
            EventBus.getDefault().post(new MessageEvent(
                    "groupOrder"));
        }

        //推送已过期则不响铃
        long l = System.currentTimeMillis() / 1000;
        // Both values are epoch seconds. With l = 1000, expire = 999 returns early, while expire =
        // 1000 carries on because the test is strictly greater.
        long expire = Long.valueOf(extraMap.get("expire"));
        // l >= 1 holds for any real clock, so l > expire is what decides.
        if (l >= 1 && l > expire) {
            return;
        }

        // Codes with no case leave the switch with no sound or dialog; only the broadcasts above
        // have happened.
        switch (event) {
            case "C1":
                //C1 ：新派单 ：语音
                //C10：订单为转派订单
                //G1：群有新订单

                if (
                        Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()
                        ) {
                    // The message text goes to offerSound only when accept_voice_type is "1" and
                    // TTS reports ready. A missing or different setting, or TTS not ready, plays
                    // the bundled clip instead.
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c1xinzhipaidan);
                }
                break;
            case "G1":
            case "G2":
                //群提示音
                if (
                        Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("group_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()
                ) {
                    // Same choice as the C1 case, but it is controlled by group_voice_type, so
                    // group and personal pushes have separate voice settings.
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.g1qunyouxindingdan);
                }
                break;

            case "C10":
                //转派
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c10dingdanbeizhuanpai);
                // Only the push title is shown; the summary is not used here.
                PushDialog.showNotification(context, title);
                break;

            case "C11":
                //自动接单提示
                if (
                        Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()
                ) {
                    // Shares accept_voice_type with the C1 case, so one setting governs both.
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                }else{
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c11zidongjiedan);
                }
                // The dialog shows whichever sound branch ran.
                PushDialog.showDialog("系统通知",title);
                break;
            case "C12":
                //语音播报推送内容
                PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                break;
            case "C2":
            case "C7":
                //C2、C7：订单撤销提示
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c2c7chexiao);
                // Same notice as the C3 case, followed by a broadcast so listeners can react.
                PushDialog.showNotification(context, title);

                //发送EventBus，通知显示提示
                EventBus.getDefault().post(new MessageEvent(
                        "showNotification"));
                break;

            case "C3":
                //C3，被推回提示

                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c3beituihui);
                PushDialog.showNotification(context, title);
                EventBus.getDefault().post(new MessageEvent(
                        "showNotification"));
                break;

            case "C6":
            case "C8":
                //仅显示通知，无语音
                PushDialog.showNotification(context, title);
                break;
            case "C13":
                //刷新用户信息并弹窗提示
                EventBus.getDefault().post(new MessageEvent(
                        "getUserInfo"));
                // Differs from the C19 case only by showing the dialog after the user-info
                // refresh.
                PushDialog.showDialog(title, summary);
                break;
            case "C14":
            case "C15":
            case "C16":
            case "C20":
                //弹窗提示
                PushDialog.showDialog(title, summary);
                break;
            case "C17":
                //取餐超时提醒
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c17qucanchaoshi);
                break;
            case "C18":
                //送达超时提醒
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c18songdachaoshi);
                break;
            case "C19":
                //刷新用户信息
                EventBus.getDefault().post(new MessageEvent(
                        "getUserInfo"));
                break;
            case "C21":
                //新聊天消息
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.new_chat);
                // Passed on as received; a missing key sends null.
                String count = extraMap.get("count");
                EventBus.getDefault().post(new MessageEvent(
                        "chatNewMsg", count));
                break;
        }
    }

    /**
     * Data messages are only logged; they trigger no sound, event or UI.
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        CommonUtils.tag("AliyunMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // NEW_TASK is required to start an activity from the receiver's non-activity context.
        // CLEAR_TASK wipes the existing task so this activity becomes its root.
        Intent scanIntent = new Intent(context, NormalModeActivity.class);
        scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(scanIntent);
        // Stops whatever sound the push started once the user has opened it.
        PushMediaPlayer.INSTANCE.stopSound();
        AliLogSaveUtil.saveLog("AliPush  AliyunMessageReceiver.onNotificationOpened");
    }

    /**
     * Only logs; no activity is started for this click.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationRemoved" + messageId);
    }

    /**
     * Pushes shown inside the app are logged only, so they get none of the sound or event handling
     * of onNotification.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", "
                + "extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

}

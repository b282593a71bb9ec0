/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry serves and whose
   messages come from Aliyun's servers. The receiver base turns one Intent into the callback the SDK would make,
   so a launcher or test can deliver a push to the app's own receiver:

     action  "com.alibaba.sdk.android.push.RECEIVE"  (MessageReceiver.ACTION_RECEIVE)
     extras  "type"   String, which callback:
                        "notification"      -> onNotification(title, summary, extraMap)
                        "message"           -> onMessage(CPushMessage(message_id, title, content))
                        "opened"            -> onNotificationOpened(title, summary, extra)
                        "clicked_no_action" -> onNotificationClickedWithNoAction(title, summary, extra)
                        "removed"           -> onNotificationRemoved(message_id)
                        "in_app"            -> onNotificationReceivedInApp(title, summary, extraMap,
                                                                           open_type, open_activity, open_url)
             "title", "summary", "content", "message_id", "open_activity", "open_url" (String), "open_type" (int);
             "extra"  String, a JSON object of string values, e.g. {"event":"C1","expire":"1700000000","message":"..."}:
                      onNotification and onNotificationReceivedInApp get it as a Map, the others as the JSON text.

   The receiver is declared in the app's manifest without an intent filter, so the Intent names it:
     new Intent(MessageReceiver.ACTION_RECEIVE).setClassName(context, "<receiver class>") */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_OPEN_TYPE = "open_type";
    public static final String EXTRA_OPEN_ACTIVITY = "open_activity";
    public static final String EXTRA_OPEN_URL = "open_url";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_EXTRA);
        switch (type) {
            case "notification":
                onNotification(context, title, summary, mapOf(extra));
                break;
            case "message":
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title,
                        intent.getStringExtra(EXTRA_CONTENT)));
                break;
            case "opened":
                onNotificationOpened(context, title, summary, extra);
                break;
            case "clicked_no_action":
                onNotificationClickedWithNoAction(context, title, summary, extra);
                break;
            case "removed":
                onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            case "in_app":
                onNotificationReceivedInApp(context, title, summary, mapOf(extra),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0), intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
                break;
        }
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity,
                                               String openUrl) {
    }

    /** The "extra" JSON object as a map of strings; no or bad JSON gives an empty map. */
    private static Map<String, String> mapOf(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}

/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves (a vendor jar) and whose
   messages come from Xiaomi's servers. The receiver base turns one Intent into the callback the SDK would make,
   so a launcher or test can deliver a push message to the app's own receiver:

     action  "com.xiaomi.mipush.RECEIVE_MESSAGE"  (PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
     extras  "type"          String, which callback:
                               "arrived"      -> onNotificationMessageArrived   (a notification message arrived)
                               "clicked"      -> onNotificationMessageClicked   (the user tapped it)
                               "pass_through" -> onReceivePassThroughMessage    (a pass-through message)
                               "command"      -> onCommandResult
                               "register"     -> onReceiveRegisterResult
                               "permissions"  -> onRequirePermissions
             for a message:  "message_id", "title", "description", "content" (String);
                             "extra" (String, a JSON object of string values, e.g.
                                      {"custom_content":"{\"event\":\"C1\",\"expire\":1700000000}"})
             for a command:  "command" (String: "register", "set-account", "unset-account"),
                             "arguments" (String[]), "result_code" (long, 0 = success), "reason" (String)
             permissions:    "permissions" (String[])

   The receiver is declared in the app's manifest without an intent filter, so the Intent names it:
     new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setClassName(context, "<receiver class>")
   MiPushClient delivers its own register/account results the same way. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_ARGUMENTS = "arguments";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";
    public static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An Intent with another action, with no type, or with a type not listed below is dropped
        // without any callback.
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) {
            return;
        }
        switch (type) {
            case "arrived":
                onNotificationMessageArrived(context, messageOf(intent, false));
                break;
            case "clicked":
                onNotificationMessageClicked(context, messageOf(intent, false));
                break;
            case "pass_through":
                onReceivePassThroughMessage(context, messageOf(intent, true));
                break;
            case "command":
                onCommandResult(context, commandOf(intent));
                break;
            case "register":
                onReceiveRegisterResult(context, commandOf(intent));
                break;
            case "permissions":
                onRequirePermissions(context, intent.getStringArrayExtra(EXTRA_PERMISSIONS));
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }

    private static MiPushMessage messageOf(Intent intent, boolean passThrough) {
        return new MiPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_DESCRIPTION), intent.getStringExtra(EXTRA_CONTENT), passThrough,
                mapOf(intent.getStringExtra(EXTRA_EXTRA)));
    }

    private static MiPushCommandMessage commandOf(Intent intent) {
        String[] arguments = intent.getStringArrayExtra(EXTRA_ARGUMENTS);
        List<String> list = arguments == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(arguments));
        return new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND), list,
                intent.getLongExtra(EXTRA_RESULT_CODE, 0L), intent.getStringExtra(EXTRA_REASON));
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
                // optString turns non-string values into text, so {"n":1} gives "1" and a nested
                // object gives its JSON text.
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}

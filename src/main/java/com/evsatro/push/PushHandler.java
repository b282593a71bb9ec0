/*
 * Dispatches one received push. It drops pushes whose timeout has passed, broadcasts refresh
 * events over EventBus, then chooses a sound, spoken text or dialog from the message type code.
 * Sounds go through PushMediaPlayer and dialogs through PushDialog. Whether text is spoken by TTS
 * depends on the push config and on the ready flag that TTSSpeaker sets.
 */
package com.evsatro.push;

import android.content.Context;

import com.example.runfastpeisong.R;
import com.google.common.base.Objects;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PushHandler {

    public static void handlePushContent(Context context, String title, String content, String pushmsgtype, String speakmsg, String isgrouporder, long push_run_order_state_id2timeout, String totalcount){

        // push_run_order_state_id2timeout is compared in seconds. With a timeout of 1000 and a
        // current second of 1001 the push is ignored, and a timeout of 0 drops every push.
        long push_ts = System.currentTimeMillis()/1000L;
        if (push_ts >=1 && push_ts>push_run_order_state_id2timeout){
            return;
        }

        // Posted for every unexpired push before the type is checked, so the order list refreshes
        // even for unknown or unhandled types.
        EventBus.getDefault().post(new MessageEvent("OrdersFragment.pushRefresh",pushmsgtype));
        if(Objects.equal(isgrouporder,"1")){
            EventBus.getDefault().post(new MessageEvent("groupOrder"));
        }

        // A null pushmsgtype throws NullPointerException here, after the events above were already
        // posted. Unknown codes fall to default and do nothing more.
        switch (pushmsgtype){
            case "C1":
                // Speaks the server-supplied speakmsg only when accept_voice_type is "1" and TTS
                // started with Chinese support. Otherwise the fixed new-order clip plays.
                if(Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        &&GlobalVariables.INSTANCE.isTtsInitSuc()
                ){//推送配置里的语音类型
                    PushMediaPlayer.INSTANCE.offerSound(context,speakmsg);
                }else{
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c1xinzhipaidan);
                }
                break;
            case "C2":
            case "C7":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c2c7chexiao);
                PushDialog.showNotification(context,title);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C11":
                if(Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        &&GlobalVariables.INSTANCE.isTtsInitSuc()
                ){//推送配置里的语音类型
                    PushMediaPlayer.INSTANCE.offerSound(context,speakmsg);
                }else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c11zidongjiedan);
                }
                PushDialog.showDialog("系统通知",title);
                break;
            case "G1":
            case "G2":
                // Group orders use the separate group_voice_type setting instead of
                // accept_voice_type.
                if(Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("group_voice_type"), "1")
                        &&GlobalVariables.INSTANCE.isTtsInitSuc()
                ){//推送配置里的语音类型
                    PushMediaPlayer.INSTANCE.offerSound(context,speakmsg);
                }else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.g1qunyouxindingdan);
                }
                break;
            case "C3":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c3beituihui);
                PushDialog.showNotification(context,title);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C10":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c10dingdanbeizhuanpai);
                PushDialog.showNotification(context,title);
                break;
            case "C16":
            case "C14":
            case "C15":
            case "C20":
                PushDialog.showDialog(title,content);
                break;
            case "C8":
            case "C6":
                PushDialog.showNotification(context,title);
                break;
            case "C17":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c17qucanchaoshi);
                break;
            case "C12":
                // Unlike C1 and C11, C12 always goes to TTS, without checking the config or the
                // TTS ready flag.
                PushMediaPlayer.INSTANCE.offerSound(context,speakmsg);
                break;
            case "C18":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c18songdachaoshi);
                break;
            case "C19":
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                break;
            case "C13":
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                PushDialog.showDialog(title,content);
                break;
            case "C21":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.new_chat);
                // totalcount is passed along so listeners can show the unread chat count.
                EventBus.getDefault().post(new MessageEvent("chatNewMsg",totalcount));
                break;
            case "C22":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c22mealout);
                break;
            default:
                break;
        }

    }
}

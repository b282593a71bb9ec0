/*
 * Plays push alert audio. Bundled raw clips play through a single reused Ringtone, and spoken
 * messages go to TTSSpeaker through a shared list on RunFastApplication. Each spoken message also
 * opens a new-order dialog on the application.
 */
package com.evsatro.push;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.evsatro.application.RunFastApplication;
import com.evsatro.util.ThreadUtils;

public enum PushMediaPlayer {
    INSTANCE;
    /**
     * Holds the last clip started, so the next clip or stopSound can stop it.
     */
    private Ringtone mRingtone;

    public void offerSound(Context context,String msg){
        RunFastApplication.sounds.add(msg);
        speak();
    }

    /**
     * Takes the last entry of the shared list, so the message just added by offerSound is normally
     * the one spoken. Null entries are dropped without speaking. TTS queues its own utterances, so
     * messages that arrive close together play one after another.
     */
    private void speak(){
        if (RunFastApplication.sounds.size() ==0){
            return;
        }
        String popContent = RunFastApplication.sounds.get(RunFastApplication.sounds.size()-1);
        RunFastApplication.sounds.remove(RunFastApplication.sounds.size()-1);
        if(popContent == null){
            return;
        }
        TTSSpeaker.INSTANCE.speakText(popContent);

        ThreadUtils.runOnUiThread(() -> RunFastApplication.getAppInstance().showDialog("您有新的订单",popContent));
    }

    public void stopSpeak(){
        TTSSpeaker.INSTANCE.stopSpeak();
    }

    public void playSendSound(Context context,int rawid) {
        // Each call replaces the previous clip: a clip still playing is stopped before the new one
        // starts, so alerts never overlap.
        if(mRingtone == null){
            //默认未播放
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawid);
            //根据uri创建Ringtone
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        }else{
            //暂停当前播放的然后继续下一次播放
            mRingtone.stop();
            mRingtone = null;
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawid);
            //根据uri创建Ringtone
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        }
        // Media usage makes clips follow the media volume rather than the ringer volume.
        if (Build.VERSION.SDK_INT >= 21) {
            mRingtone.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());

        }
        if(!mRingtone.isPlaying()){
            mRingtone.play();
        }
    }

    public void stopSound(){
        if(mRingtone!=null){
            boolean isPlaying = mRingtone.isPlaying();
            if(isPlaying){
                mRingtone.stop();
            }
        }
    }
}

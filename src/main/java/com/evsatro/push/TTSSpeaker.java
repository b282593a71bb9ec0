/*
 * Wraps one Android TextToSpeech engine shared by the app. init starts the engine asynchronously.
 * Its callback picks Chinese and records in GlobalVariables whether TTS is usable, and PushHandler
 * checks that flag before speaking.
 */
package com.evsatro.push;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;

import java.util.Locale;

public enum TTSSpeaker {
    INSTANCE;

    private TextToSpeech textToSpeech;

    public void init(Context context) {
        // Until this callback runs, the ready flag keeps its previous value, and speak requests
        // may reach an engine that is not yet ready.
        textToSpeech = new TextToSpeech(context, status -> {
            if(status == TextToSpeech.SUCCESS){
                int result = textToSpeech.setLanguage(Locale.CHINA);
                // When Chinese is unavailable the engine falls back to US English, but the flag
                // stays false, so push handlers play recorded clips instead.
                if(result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA){
                    CommonUtils.tag("TextToSpeech不支持中文");
                    GlobalVariables.INSTANCE.setTtsInitSuc(false);
                    textToSpeech.setLanguage(Locale.US);
                }else{
                    CommonUtils.tag("TextToSpeech初始化成功");
                    GlobalVariables.INSTANCE.setTtsInitSuc(true);
                }
                textToSpeech.setPitch(1.0f);
                textToSpeech.setSpeechRate(1.0f);
            }else{
                CommonUtils.tag("TextToSpeech初始化失败:"+status);
                GlobalVariables.INSTANCE.setTtsInitSuc(false);
            }
        });
    }

    public void speakText(String text){
        if(textToSpeech!=null){
            // QUEUE_ADD appends rather than interrupting, so messages are spoken in order. Before
            // init this call does nothing.
            textToSpeech.speak(text,TextToSpeech.QUEUE_ADD,null,null);
        }
    }

    public void stopSpeak(){
        if(textToSpeech!=null){
            textToSpeech.stop();
        }
    }
}

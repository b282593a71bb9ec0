/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (a vendor jar with
   native code) and whose recogniser needs iFlytek's servers and a microphone. Plain: the recogniser initialises
   with code 0 and listens, but hears nothing, so no result is ever reported; stopListening ends the speech. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The SDK's success code. */
    private static final int SUCCESS = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    /**
     * Creates the recogniser; the listener hears onInit(0) (success) on the main thread, as the SDK
     * reports it once its engine is up.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        // This stub always returns a recogniser. The SDK's createRecognizer gives null when
        // SpeechUtility.createUtility has not run first.
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.mainHandler.post(() -> initListener.onInit(SUCCESS));
        }
        return recognizer;
    }

    /** A null value removes the key; "params" with null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Starts listening: 0 on success. Recording begins at once; nothing is recognised. */
    public int startListening(RecognizerListener recognizerListener) {
        listener = recognizerListener;
        mainHandler.post(() -> {
            if (listener == recognizerListener && recognizerListener != null) {
                recognizerListener.onBeginOfSpeech();
            }
        });
        return SUCCESS;
    }

    /** Stops recording: the listener hears onEndOfSpeech; no result follows (nothing was said). */
    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l != null) {
            mainHandler.post(l::onEndOfSpeech);
        }
    }
}

/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: see SpeechRecognizer. */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    /** The recognised text, in the format the "result_type" parameter asked for. */
    public String getResultString() {
        return resultString;
    }
}

/*
 * One static method turns a dictation result into plain text. It catches every exception and never
 * throws, so the text it returns may be partial or empty.
 */
package com.evsatro.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞语音听写结果解析
 */
public class JsonParser {

    /**
     * The dictation result is {"ws":[{"cw":[{"w":"词"}, ...]}, ...]}: one entry per word, each
     * with its candidates. The first candidate of every word is joined into the text. A result
     * that does not parse gives what was read so far.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            // Null or malformed json fails here, before any word is read, and gives "".
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // An empty cw array throws here, so that word and every later word are dropped:
                // three words with an empty second one give only the first.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}

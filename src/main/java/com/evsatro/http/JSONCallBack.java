/*
 * Reads each response body as text and parses it into a fastjson object for the callback's
 * onResponse, with no status or code checks here.
 */
package com.evsatro.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Hands the response body to onResponse as a fastjson object. The codes in the body are left to
 * each caller (and to the interceptors that already ran), so a body that is not a JSON object
 * arrives as null and callers treat it as a network failure.
 */
public abstract class JSONCallBack extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once and string() reads all of it into memory, so
        // nothing else may consume this response.
        String body = response.body().string();
        try {
            return JSON.parseObject(body);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}

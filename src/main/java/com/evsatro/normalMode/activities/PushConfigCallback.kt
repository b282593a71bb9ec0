/*
 * Serialises the data object of a 200 reply to a JSON string and stores that same string in
 * GlobalVariables and under "pushConfig" in shared preferences. A null reply, another code,
 * missing data or an error leaves both stores as they were.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

/**
 * The courier's push/ring settings, kept in memory and under "pushConfig" as the ring settings
 * screen does, so the push tags and announcements follow them.
 */
class PushConfigCallback : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null || response.getIntValue("code") != 200) return
        val data = response.getJSONObject("data") ?: return
        GlobalVariables.INSTANCE.setPushConfig(data.toJSONString())
        SharedPreferenceUtil.putString("pushConfig", data.toJSONString())
    }
}

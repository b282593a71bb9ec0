/*
 * Handles the profile response for any caller that passes an optional success action. On a 200
 * code it parses data into User, updates the in-memory globals and the preferences, and only then
 * calls success. Every other outcome shows a toast and returns.
 */
package com.evsatro.normalMode.fragments

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.model.User
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

/**
 * Fresh courier profile: it is stored as the main screen stores it (in memory, "user" and
 * "state"), then success runs, so the checks in success read current data. A failure shows a
 * toast and success does not run.
 */
class GetInfoCallback(private val success: (() -> Unit)?) : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
        CommonUtils.toast("网络异常")
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        // A null response is treated the same as a failed call.
        if (response == null) {
            CommonUtils.toast("网络异常")
            return
        }
        // Any other code shows the server's own message text.
        if (response.getIntValue("code") != 200) {
            CommonUtils.toast(response.getString("message"))
            return
        }
        val user = JSON.parseObject(response.getString("data"), User::class.java)
        GlobalVariables.INSTANCE.setUser(user)
        GlobalVariables.INSTANCE.setUserTel(user.tel)
        // The raw data text is stored, not the parsed User, so fields that User does not map are
        // kept.
        SharedPreferenceUtil.putString("user", response.getString("data"))
        SharedPreferenceUtil.putString("state", user.state)
        success?.invoke()
    }
}

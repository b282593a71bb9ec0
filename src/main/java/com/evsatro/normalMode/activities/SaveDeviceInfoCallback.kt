/*
 * Network callback whose error and response handlers are both empty, so neither a failed call nor
 * any answer changes the screen.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import okhttp3.Call

/**
 * Device report on start: the server only records it, so the answer is not shown.
 */
class SaveDeviceInfoCallback : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
    }
}

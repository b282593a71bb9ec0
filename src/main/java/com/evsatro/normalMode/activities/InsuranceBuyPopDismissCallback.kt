/*
 * Both handlers are empty. Once the request is sent, neither an error nor any reply changes state
 * or shows anything.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import okhttp3.Call

/**
 * Tells the server the courier closed the buy-insurance popup; the popup is already gone, so the
 * answer needs no handling.
 */
class InsuranceBuyPopDismissCallback : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
    }
}

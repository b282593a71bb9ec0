/*
 * Saves partner_master from the data object of a 200 reply under the same key in shared
 * preferences. A data object without the key stores 0, since fastjson's getIntValue reads a
 * missing key as 0.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

/**
 * The team's partner (小合伙人) module: partner_master is kept so the mine center shows its
 * partner entry only when it is 1. A failed request leaves the last value.
 */
class PartnerModuleCallback : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null || response.getIntValue("code") != 200) return
        val data = response.getJSONObject("data") ?: return
        SharedPreferenceUtil.putInt("partner_master", data.getIntValue("partner_master"))
    }
}

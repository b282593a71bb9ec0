package com.evsatro.normalMode.activities

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.model.Agreement
import com.evsatro.util.DialogUtils
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

/**
 * 平台协议：the list is compared with the one cached under "agreements" (kept by the start and
 * login screens when the courier agreed). A changed list means the platform published new
 * agreements, so the "已更新" agreement dialog is shown; isShowConnect shows it in any case. The
 * new list replaces the cache when the courier agrees to it.
 */
class GetAgreementCallback(
    private val isShowConnect: Boolean,
    private val activity: NormalModeActivity
) : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null || response.getIntValue("code") != 200) return
        val data = response.getString("data") ?: return
        val agreements = try {
            JSON.parseArray(data, Agreement::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val cached = SharedPreferenceUtil.getString("agreements")
        // An empty cache is a first start, whose dialog the start screen already showed.
        val updated = !TextUtils.isEmpty(cached) && agreementIds(cached) != agreements.map { it.id }
        // New agreements are kept once the courier agrees to them; until then every start asks.
        if (!updated) SharedPreferenceUtil.putString("agreements", data)
        if ((isShowConnect || updated) && agreements.isNotEmpty() && !activity.isFinishing) {
            DialogUtils.showAgreement(agreements, activity, isUpdate = updated) {
                SharedPreferenceUtil.putString("agreements", data)
            }
        }
    }

    private fun agreementIds(json: String): List<String?> {
        return try {
            JSON.parseArray(json, Agreement::class.java).map { it.id }
        } catch (e: Exception) {
            emptyList()
        }
    }
}

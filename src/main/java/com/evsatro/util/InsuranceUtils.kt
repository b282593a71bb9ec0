/*
 * Refreshes the cached user's insurance fields from a server reply. When the resulting status is a
 * failure or balance state, it shows a retry pop-up whose action leads to payment. The pop-up's
 * callback calls getHedePreOrder. That method opens WebViewActivity on the cached pay_url, or,
 * when pay_url is empty, on an order_url fetched from GET_PRE_ORDER. Both methods read and write
 * the shared GlobalVariables user, so showInsuranceFailPop has to run first for pay_url to reflect
 * the latest reply.
 */
package com.evsatro.util

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.evsatro.activity.WebViewActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.enums.InsureEnum
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.pop.InsureFailTypeBean
import com.evsatro.pop.InsureTypePop
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

object InsuranceUtils {
    fun showInsuranceFailPop(jsonObject: JSONObject) {
        try {
            // A reply without a data object makes the next call throw; the catch below swallows it
            // and leaves every user field as it was.
            val data = jsonObject.getJSONObject("data")
            val insure_status = data.getString("insure_status") ?: ""
            val insure_title = data.getString("insure_title") ?: ""
            val insure_message = data.getString("insure_message") ?: ""
            val is_open_insure = data.getString("is_open_insure") ?: ""
            // Each field is copied only when non-empty, so a missing key (null mapped to "") keeps
            // the value already cached on the user.
            if (insure_status != "") {
                GlobalVariables.INSTANCE.user?.insure_status = insure_status
            }
            if (insure_title != "") {
                GlobalVariables.INSTANCE.user?.insure_title = insure_title
            }
            if (insure_message != "") {
                GlobalVariables.INSTANCE.user?.insure_message = insure_message
            }
            if (is_open_insure != "") {
                // A non-numeric value such as "yes" throws NumberFormatException here, which also
                // skips the pay_url update below.
                GlobalVariables.INSTANCE.user?.is_open_insure = is_open_insure.toInt()
            }
            // Unlike the fields above, pay_url is overwritten even when the key is absent and
            // becomes "", which makes getHedePreOrder fall back to the network request.
            GlobalVariables.INSTANCE.user?.pay_url = data.getString("pay_url") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //如果保险失败，弹窗重试
        val insureStatus = GlobalVariables.INSTANCE.user?.insure_status ?: ""
        if (insureStatus == InsureEnum.FAIL_INSURE.key || insureStatus == InsureEnum.BALANCE_INSURE.key) {
            if (RunFastApplication.getCurrentActivity() != null) {
                InsureTypePop(
                    InsureFailTypeBean(
                        RunFastApplication.getCurrentActivity()!!,
                        "type_insure_fail"
                    ) {
                        //预创建保险订单
                        if (RunFastApplication.getCurrentActivity() != null) {
                            // The current activity is looked up again when the retry action runs,
                            // because by then a different screen may be in front.
                            getHedePreOrder(RunFastApplication.getCurrentActivity()!!)
                        }
                    }
                ).show()
            }
        }
    }

    /**
     * 预创建保险订单
     */
    fun getHedePreOrder(context: Context) {
        val pay_url = GlobalVariables.INSTANCE.user?.pay_url ?: ""
        if (pay_url.length > 0) {//直接跳转保险支付
            context.startActivity(
                Intent(
                    context,
                    WebViewActivity::class.java
                ).putExtra("url", GlobalVariables.INSTANCE.user?.pay_url)
            )
            return
        }
        // Reached only when no pay_url is cached; the callback opens the returned order page in
        // WebViewActivity.
        OkHttpUtils.get().url(UrlConstants.GET_PRE_ORDER)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Any code other than 200 shows the server's message; on success, a missing
                    // order_url still opens WebViewActivity, with an empty url.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val data = response.getJSONObject("data")
                        val order_url = data.getString("order_url") ?: ""
                        context.startActivity(
                            Intent(
                                context,
                                WebViewActivity::class.java
                            ).putExtra("url", order_url)
                        )
                    }
                }
            })
    }
}

/*
 * Handles the server reply to a transfer check for OrderDetailNewActivity. The progress dialog
 * closes on both error and response, and only a code of 200 shows the transfer notice. Its confirm
 * button dismisses the popup and passes the reply's data to transferCheckOrder, while cancel only
 * dismisses.
 */
package com.evsatro.activity

import android.view.Gravity
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.pop.CommonTipsPop
import okhttp3.Call

class TransferClickCallback(
    private val activity: OrderDetailNewActivity
) : JSONCallBack() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        activity.dismissProgressDialog()
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        activity.dismissProgressDialog()
        // A null reply, one without a code, or any code other than 200 ends silently.
        val result = response ?: return
        val code = result.getInteger("code") ?: return
        if (code != 200) {
            return
        }
        val data = result.getJSONObject("data")
        val msg = data.getString("transfer_notice")
        CommonTipsPop(
            activity,
            "转单须知",
            msg,
            "转出订单",
            "取消",
            { pop -> pop?.dismiss(); activity.transferCheckOrder(data) },
            TransferCheckDismissAction
        ).show(gravity = Gravity.START)
    }
}

/*
 * Carries out an order transfer. transfer checks the stored transferData JSON and, when a transfer
 * fee is enabled, shows TransferDialog to get the fee before posting; otherwise it posts straight
 * away. postTransfer sends the request with the current longitude and latitude, passes the
 * request's start and end to the optional before and after hooks, and reports the result through
 * callBack. On success it sends updated marker counts on the project's EventBus and a
 * transferFinish event on greenrobot's default bus.
 */
package com.evsatro.normalMode.activities

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.evsatro.global.GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.main.createMainMarkNumEventBean
import com.evsatro.normalMode.fragments.TransferCourierFragment
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.views.TransferDialog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.Request

class TransferActivityViewModel : ViewModel() {
    /**
     * Must be set before transfer is called. While it is empty, transfer returns at once and
     * callBack is never invoked.
     */
    var transferData: String = ""
    /**
     * 转单
     */
    fun transfer(
        context: FragmentActivity,
        transfer_id: String,
        order_id: String,
        group_id: String = "",
        transfer_system: String = "0", before: (() -> Unit)? = null, after: (() -> Unit)? = null,
        callBack: (transferSuccess: Boolean) -> Unit
    ) {
        if (transferData.isEmpty()) return
        val obj = JSON.parseObject(transferData)
        // getIntValue gives 0 for a missing key, so the fee dialog appears only when
        // open_transfer_fee is exactly 1.
        if (obj.getIntValue("open_transfer_fee") == 1) {
            val dialog = TransferDialog()
            dialog.setTransferData(obj)
            dialog.setTransferListener {
                // The value the dialog's listener receives is sent as the fee, turned into a
                // string with toString.
                postTransfer(transfer_id, order_id, group_id, transfer_system, callBack, before, after, context, it.toString())
            }
            dialog.show(context.supportFragmentManager, "transfer")
        } else {
            // With no fee dialog, fee keeps its default empty string.
            postTransfer(transfer_id, order_id, group_id, transfer_system, callBack, before, after, context)
        }
    }

    private fun postTransfer(
        transfer_id: String,
        order_id: String,
        group_id: String,
        transfer_system: String,
        callBack: (transferSuccess: Boolean) -> Unit,
        before: (() -> Unit)?,
        after: (() -> Unit)?,
        context: FragmentActivity,
        fee: String = ""
    ) {
        OkHttpUtils
            .post()
            .url(UrlConstants.TRANSFER)
            .headers(CommonUtils.getHeader())
            .tag(TransferCourierFragment::class.java)
            .addParams("transfer_id", transfer_id)
            .addParams("order_id", order_id)
            .addParams("group_id", group_id)
            .addParams("transfer_system", transfer_system)
            .addParams("fee", fee)
            .addParams("courier_tag", "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // On a network failure the caller learns of it before the toast is shown.
                    callBack.invoke(false)
                    com.evsatro.util.CommonUtils.toast("网络异常")
                }

                override fun onBefore(request: Request?, id: Int) {
                    before?.invoke()
                }

                override fun onAfter(id: Int) {
                    after?.invoke()
                }

                override fun onResponse(response: String, id: Int) {
                    val result = JSON.parseObject(response)
                    // Any code other than 200 counts as a failure. The server's message is shown
                    // in a popup that can only be dismissed, and callBack gets false.
                    if (result.getIntValue("code") != 200) {
                        CommonTipsPop(context, "转单失败", result.getString("message"), "知道了", null, {
                            it?.dismiss()
                        }).show()
                        callBack.invoke(false)
                    } else {
                        //刷新周边符号
                        val numBean = result.getJSONObject("data")
                        EventBus.getInstance()
                            .post(createMainMarkNumEventBean(numBean))
                        com.evsatro.util.CommonUtils.toast("转单成功")
                        val event = MessageEvent(
                            "OrderInfoNorFragment.transferFinish"
                        )
                        // This is a different bus from the one that carries the marker counts
                        // above, so subscribers must register on the matching bus.
                        org.greenrobot.eventbus.EventBus.getDefault().post(event)
                        callBack.invoke(true)
                    }
                }
            })
    }
}

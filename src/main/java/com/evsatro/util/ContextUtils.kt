/*
 * Shows a prompt asking the user to finish real-name verification. Both buttons post a ReScanEvent
 * and dismiss the prompt, and only the confirm button then opens VerifiedActivity.
 */
package com.evsatro.util

import android.content.Context
import android.content.Intent
import com.evsatro.activity.verified.VerifiedActivity
import com.evsatro.event.ReScanEvent
import com.evsatro.pop.CommonTipsPop

fun Context.showVerifiedNameCommonTips() {
    CommonTipsPop(
        this,
        "提示",
        "当前未完成实名认证，暂时无法操作订单请前往完成实名认证！",
        "去认证",
        "取消",
        ok = { pop ->
            EventBus.getInstance().post(ReScanEvent())
            pop?.dismiss()
            startActivity(Intent(this, VerifiedActivity::class.java))
        }, cancel = { pop ->
            EventBus.getInstance().post(ReScanEvent())
            pop?.dismiss()
        }
    ).show()
}

/*
 * Shows a re-login prompt on a live activity whose confirm button runs the re-login flow, and at
 * most once while the application-wide shown flag stays set.
 */
package com.evsatro.util

import androidx.appcompat.app.AppCompatActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.pop.CommonTipsPop

fun AppCompatActivity?.showReLoginPop(contentString: String?) {
    if (this != null && !RunFastApplication.getIsShowReLoginPop() && !this.isDestroyed) {
        CommonTipsPop(
            this,
            "登录失效，请重新登录！",
            contentString,
            "确定",
            ok = { pop ->
                CommonUtils.reLogin()
                pop?.dismiss()
            }).show()
        RunFastApplication.setShowReLoginPop(true)
    }
}

/*
 * Lambda form of OverOrderTipsOkAction: it runs ok, then dismisses the popup.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

fun OverOrderTipsOkClick(ok: () -> Unit): (BasePopupView?) -> Unit {
    return { xPop ->
        ok()
        xPop?.dismiss()
    }
}

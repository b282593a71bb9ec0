/*
 * Returns OverOrderTipsOkClick built around ok. The delivery action itself is supplied by the
 * caller.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * "确认送达" on the delivery confirmation: runs the delivery, then closes the popup.
 */
fun OverOrderConfirm(ok: () -> Unit): (BasePopupView?) -> Unit {
    return OverOrderTipsOkClick(ok)
}

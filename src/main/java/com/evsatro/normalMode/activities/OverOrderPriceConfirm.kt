/*
 * Returns OverOrderTipsOkAction around ok, not the OverOrderTipsOkClick used by the plain delivery
 * confirmation.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * "已收取，确认送达" on the unpaid-amount reminder: the courier has collected the money, so the
 * delivery runs, then the popup closes.
 */
fun OverOrderPriceConfirm(ok: () -> Unit): (BasePopupView?) -> Unit {
    return OverOrderTipsOkAction(ok)
}

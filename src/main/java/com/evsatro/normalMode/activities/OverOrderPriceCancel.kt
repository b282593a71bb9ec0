/*
 * Dismisses the popup if one is given; a null popup leaves nothing to do.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * "取消" on the unpaid-amount reminder: only closes it, so nothing is delivered.
 */
object OverOrderPriceCancel : (BasePopupView?) -> Unit {
    override fun invoke(xPop: BasePopupView?) {
        xPop?.dismiss()
    }
}

/*
 * Dismisses the popup when one is given and does nothing for a null popup.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * "取消" on the delivery confirmation: only closes it.
 */
object OverOrderCancel : (BasePopupView?) -> Unit {
    override fun invoke(xPop: BasePopupView?) {
        xPop?.dismiss()
    }
}

/*
 * Dismisses the popup when one is given; a null popup leaves nothing to do.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * "取消" on the out-of-range leave popup: only closes it; nothing is posted.
 */
object LeaveSendOrderCancel : (BasePopupView?) -> Unit {
    override fun invoke(xPop: BasePopupView?) {
        xPop?.dismiss()
    }
}

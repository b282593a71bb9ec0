/*
 * Closes the given popup; a null popup is simply ignored.
 */
package com.evsatro.normalMode.fragments

import com.lxj.xpopup.core.BasePopupView

object ReceiptCodeConfirmDismiss : (BasePopupView?) -> Unit {
    override fun invoke(view: BasePopupView?) {
        view?.dismiss()
    }
}

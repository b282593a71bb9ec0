/*
 * Second confirm handler for tips: ok runs before the popup is dismissed.
 */
package com.evsatro.normalMode.fragments

import com.lxj.xpopup.core.BasePopupView

class OverOrderTipsConfirmSecond(
    private val ok: () -> Unit
) : (BasePopupView?) -> Unit {
    override fun invoke(view: BasePopupView?) {
        ok()
        view?.dismiss()
    }
}

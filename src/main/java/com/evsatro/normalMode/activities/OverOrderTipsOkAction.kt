/*
 * Popup click handler that runs the stored action and then closes the popup.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

internal class OverOrderTipsOkAction(private val ok: () -> Unit) : Function1<BasePopupView?, Unit> {
    override fun invoke(popup: BasePopupView?) {
        // Runs before dismissal, so if it throws, the popup stays open.
        ok.invoke()
        popup?.dismiss()
    }
}

package com.evsatro.normalMode.fragments

import com.lxj.xpopup.core.BasePopupView

/**
 * Cancel handler for the tips popup; ok is never run.
 * A null popup is ignored rather than failing.
 */
object OverOrderTipsDismiss : (BasePopupView?) -> Unit {
    override fun invoke(view: BasePopupView?) {
        view?.dismiss()
    }
}

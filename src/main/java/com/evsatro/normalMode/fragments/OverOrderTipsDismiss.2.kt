package com.evsatro.normalMode.fragments

import com.lxj.xpopup.core.BasePopupView

/**
 * Dismiss handler for a popup; a null popup is ignored rather than failing.
 */
internal object OverOrderTipsDismiss : (BasePopupView?) -> Unit {
    override fun invoke(v: BasePopupView?) {
        v?.dismiss()
    }
}

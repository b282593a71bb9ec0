/*
 * Singleton popup handler that closes the given popup and does nothing on null.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

internal object OverOrderTipsDismiss : Function1<BasePopupView?, Unit> {
    override fun invoke(xPop: BasePopupView?) {
        xPop?.dismiss()
    }
}

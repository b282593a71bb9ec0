/*
 * Behaves like OverOrderTipsDismiss: it closes the passed popup and skips null.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

internal object OverOrderTipsDismissOther : Function1<BasePopupView?, Unit> {
    override fun invoke(it: BasePopupView?) {
        it?.dismiss()
    }
}

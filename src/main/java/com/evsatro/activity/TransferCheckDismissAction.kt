/*
 * Shared popup dismiss action; a null popup is ignored.
 */
package com.evsatro.activity

internal object TransferCheckDismissAction : (com.lxj.xpopup.core.BasePopupView?) -> Unit {
    override fun invoke(pop: com.lxj.xpopup.core.BasePopupView?) {
        pop?.dismiss()
    }
}

/*
 * Returns a handler that dismisses whichever popup it receives, and does nothing for null.
 */
package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

fun RealSendOrderDismissPopup(): (BasePopupView?) -> Unit {
    return { xPop ->
        xPop?.dismiss()
    }
}

package com.evsatro.normalMode.activities

import com.lxj.xpopup.core.BasePopupView

/**
 * Returns a handler that dismisses whichever popup it receives, and does nothing for null.
 */
fun ShowDistanceRuleDismissPopup(): (BasePopupView?) -> Unit {
    return { xPop ->
        xPop?.dismiss()
    }
}

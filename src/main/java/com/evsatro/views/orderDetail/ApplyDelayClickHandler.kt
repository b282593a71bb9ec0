/*
 * Function object that ignores the clicked view and forwards every call to the listener's
 * onApplyDelayClick.
 */
package com.evsatro.views.orderDetail

import android.view.View

/**
 * The bottom bar's apply-delay button: hands the click to the host.
 */
class ApplyDelayClickHandler(
    private val onBottomButtonViewListener: OnBottomButtonViewListener
) : (View) -> Unit {
    override fun invoke(view: View) {
        onBottomButtonViewListener.onApplyDelayClick()
    }
}

/*
 * Function object that ignores the clicked view and forwards every call to the listener's
 * onExceptionClick.
 */
package com.evsatro.views.orderDetail

import android.view.View

/**
 * The bottom bar's exception button: hands the click to the host.
 */
class ExceptionClickHandler(
    private val onBottomButtonViewListener: OnBottomButtonViewListener
) : (View) -> Unit {
    override fun invoke(view: View) {
        onBottomButtonViewListener.onExceptionClick()
    }
}

/*
 * Callback contract with one method per bottom button; handlers such as ExceptionClickHandler call
 * these.
 */
package com.evsatro.views.orderDetail

/**
 * Clicks of the order detail's bottom buttons (标记异常, 申请延时, 转单), handled by the screen that
 * hosts BottomButtonView.
 */
interface OnBottomButtonViewListener {
    fun onExceptionClick()

    fun onApplyDelayClick()

    fun onTransferClick()
}

package com.evsatro.views.orderDetail

/**
 * Clicks inside ExceptionOrderView: the pickup / delivery address change rows and the "more"
 * button of the exception panel.
 */
interface OnExceptionOrderListener {
    /** 取单变更 › 查看 */
    fun onTakeOrderChangeClick()

    /** 送达变更 › 查看 */
    fun onDeliveryChangeClick()

    /** The panel's right button: the whole exception log. */
    fun onRightClick()
}

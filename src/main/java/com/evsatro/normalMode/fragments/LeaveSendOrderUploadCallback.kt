/*
 * Uploads the picked pictures for the order, then closes the popup and records leaving with the
 * order.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

class LeaveSendOrderUploadCallback(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String
) : (BasePopupView?, ArrayList<String>?) -> Unit {
    override fun invoke(view: BasePopupView?, names: ArrayList<String>?) {
        // The fragment's imgListString is set here first: null names become "", and [a, b] becomes
        // "a,b".
        fragment.imgListString = names?.joinToString(",") ?: ""
        fragment.uploadLocationPic(order.order_id, tag, fragment.imgListString) {
            view?.dismiss()
            // Called from uploadLocationPic's callback, so leaving happens only when that callback
            // runs.
            fragment.leaveSendOrder(order, tag, true)
        }
    }
}

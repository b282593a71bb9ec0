/*
 * Uploads the picked pictures for the order, then closes the popup and sends the order.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

class RealSendOrderUploadCallback(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String
) : (BasePopupView?, ArrayList<String>?) -> Unit {
    override fun invoke(view: BasePopupView?, names: ArrayList<String>?) {
        // Null names store an empty string; a list such as [a, b] is joined as "a,b".
        fragment.imgListString = names?.joinToString(",") ?: ""
        fragment.uploadLocationPic(order.order_id, tag, fragment.imgListString) {
            view?.dismiss()
            // Sending happens only inside the callback handed to uploadLocationPic.
            fragment.sendOrder(order, tag, true)
        }
    }
}

/*
 * Uploads the picked pictures for the order, then closes the popup and confirms receipt with the
 * stored code.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

class ReceiptCodeConfirmUploadCallback(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String,
    private val code: String
) : (BasePopupView?, ArrayList<String>?) -> Unit {
    override fun invoke(view: BasePopupView?, names: ArrayList<String>?) {
        // Null names give an empty string; [a, b] is joined as "a,b" and kept on the fragment.
        fragment.imgListString = names?.joinToString(",") ?: ""
        fragment.uploadLocationPic(order.order_id, tag, fragment.imgListString) {
            view?.dismiss()
            // Uses the code passed in at construction rather than reading any dialog input.
            fragment.receiptCodeConfirm(order, code, true, tag)
        }
    }
}

/*
 * Joins the picked picture names, uploads them for the order, then closes the popup and records
 * arrival.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

class ArriveOrderUploadCallback(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String
) : (BasePopupView?, ArrayList<String>?) -> Unit {
    override fun invoke(view: BasePopupView?, names: ArrayList<String>?) {
        // The joined string is stored on the fragment before uploading: null names give an empty
        // string, and [a, b] gives "a,b".
        fragment.imgListString = names?.joinToString(",") ?: ""
        fragment.uploadLocationPic(order.order_id, tag, fragment.imgListString) {
            view?.dismiss()
            // Runs only inside the lambda given to uploadLocationPic, so arrival follows that
            // method's own callback.
            fragment.arriveOrder(order, tag, true)
        }
    }
}

/*
 * Uploads the picked pictures for the order, then closes the popup and picks the next step from
 * option and the user's proof flags.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.global.GlobalVariables
import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

class ShowDistanceRuleUploadCallback(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String,
    private val option: String
) : (BasePopupView?, ArrayList<String>?) -> Unit {
    override fun invoke(view: BasePopupView?, names: ArrayList<String>?) {
        fragment.imgListString = names?.joinToString(",") ?: ""
        fragment.uploadLocationPic(order.order_id, tag, fragment.imgListString) {
            view?.dismiss()
            // Option "5" leads to leaving, any other value to sending; each path first shows a
            // picture proof when its user flag is nonzero.
            if (option == "5") {
                if (GlobalVariables.INSTANCE.user.leave_picture_proof != 0) {
                    fragment.showPictureProof(order, tag, true, option)
                } else {
                    fragment.leaveSendOrder(order, tag, true)
                }
            } else {
                if (GlobalVariables.INSTANCE.user.picture_proof != 0) {
                    // Passes "6" rather than option, so option "3" with picture_proof 1 shows the
                    // proof step as "6".
                    fragment.showPictureProof(order, tag, true, "6")
                } else {
                    fragment.sendOrder(order, tag, true)
                }
            }
        }
    }
}

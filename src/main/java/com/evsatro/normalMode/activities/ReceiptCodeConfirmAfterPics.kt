/*
 * Builds the callback run after location pictures upload: it closes the popup, then confirms the
 * receipt code for the order.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

fun ReceiptCodeConfirmAfterPics(
    xPop: BasePopupView?,
    searchActivity: SearchOrderActivity,
    order: Order,
    receiveCode: String,
    tag: String
): () -> Unit {
    return {
        xPop?.dismiss()
        // Here true comes before tag, while the other after-pictures callbacks pass it last.
        searchActivity.receiptCodeConfirm(
            order,
            receiveCode,
            true,
            tag
        )
    }
}

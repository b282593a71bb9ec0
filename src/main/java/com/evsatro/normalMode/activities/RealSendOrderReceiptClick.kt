/*
 * Routes the receipt-code dialog's two callbacks to the activity, supplying the order and tag that
 * the activity needs.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.evsatro.views.ReceiptCodeDialog

class RealSendOrderReceiptClick(
    private val searchActivity: SearchOrderActivity,
    private val order: Order,
    private val tag: String
) : ReceiptCodeDialog.IReceiptCodeClick {
    override fun onConfirm(receiveCode: String) {
        // The activity takes order, code, tag, in that order.
        searchActivity.onConfirm(
            order,
            receiveCode,
            tag
        )
    }

    override fun onSendVoice() {
        searchActivity.onSendVoice(order)
    }
}

/*
 * Forwards receipt-code dialog events to the fragment, adding the order and tag fixed at
 * construction so the dialog supplies only the code.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.evsatro.views.ReceiptCodeDialog

class RealSendOrderCodeClick(
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String
) : ReceiptCodeDialog.IReceiptCodeClick {
    override fun onConfirm(receiveCode: String) {
        fragment.onConfirm(order, receiveCode, tag)
    }

    override fun onSendVoice() {
        fragment.onSendVoice(order)
    }
}

/*
 * Passes the receipt-code dialog's confirm and voice events to the fragment with this order and
 * tag, and adds a call action.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.global.GlobalVariables
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.views.ReceiptCodeDialog

class RealSendOrderCodeClickWithCall(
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

    override fun onCall() {
        // Dials the user's team contact number from global state, not from the order;
        // requireContext throws if the fragment is detached.
        CommonUtils.call(fragment.requireContext(), GlobalVariables.INSTANCE.user.team.contact_tel)
    }
}

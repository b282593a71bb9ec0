/*
 * Captures the screen, order, tag and the receipt code entered earlier inside the handler from
 * ReceiptCodeConfirmPicsResponse, so the same code is reused when the popup's callback later
 * fires.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

/**
 * "继续" on the out-of-range popup after a receipt code: uploads the proof photos, then confirms
 * the same code again as forced.
 */
fun ReceiptConfirmContinue(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String,
    receiveCode: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return ReceiptCodeConfirmPicsResponse(searchActivity, order, tag, receiveCode)
}

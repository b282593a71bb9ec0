/*
 * Wraps the screen, order and tag into the handler built by RealSendOrderPicsResponse, which later
 * receives the popup and a nullable list of strings.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

/**
 * "继续" on the out-of-range delivery popup: uploads the proof photos, then closes the popup and
 * delivers again as forced.
 */
fun RealSendConfirm(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return RealSendOrderPicsResponse(searchActivity, order, tag)
}

/*
 * Returns LeaveSendOrderPicsResponse built from the activity, order and tag. Unlike the
 * distance-rule variant, no option is passed on.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

/**
 * "继续" on the out-of-range leave popup: uploads the proof photos, then closes the popup and
 * posts the leave again as forced.
 */
fun LeaveSendOrderContinue(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return LeaveSendOrderPicsResponse(searchActivity, order, tag)
}

/*
 * Builds the popup's continue callback by passing the screen, order and tag to
 * ArriveOrderPicsResponse and returning its callback unchanged; the popup and photo list passed to
 * it may both be null.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

/**
 * "继续" on the out-of-range arrive popup: the photos taken in the popup (none is allowed) are
 * uploaded as proof, then the popup closes and the arrival is posted again as forced.
 */
fun ArriveOrderContinue(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return ArriveOrderPicsResponse(searchActivity, order, tag)
}

/*
 * Delegates entirely to ShowDistanceRulePicsResponse with the same activity, order, tag and
 * option. The returned function takes the popup and a list of strings, both nullable.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

/**
 * "继续" on the distance-rule popup of option "5" (leave) or "6" (deliver): uploads the proof
 * photos, then goes on to the photo-proof step or the forced leave/delivery.
 */
fun DistanceRuleContinue(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String,
    option: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return ShowDistanceRulePicsResponse(searchActivity, order, tag, option)
}

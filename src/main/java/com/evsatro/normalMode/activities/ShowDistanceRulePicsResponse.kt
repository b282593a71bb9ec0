/*
 * Handles the chosen picture paths. It joins them into one comma-separated string kept on the
 * activity and uploads that string for the order. Afterwards the distance-rule callback runs, with
 * option forwarded so it can choose between leave-send and send.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

fun ShowDistanceRulePicsResponse(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String,
    option: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return { xPop, paths ->
        searchActivity.imgListString =
            paths.orEmpty().joinToString(",")
        searchActivity.uploadLocationPic(
            order.order_id,
            tag,
            searchActivity.imgListString,
            ShowDistanceRuleAfterPics(
                xPop,
                option,
                searchActivity,
                order,
                tag
            )
        )
    }
}

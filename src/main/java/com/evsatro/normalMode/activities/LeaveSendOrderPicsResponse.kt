/*
 * Handles the chosen picture paths. It joins them into one comma-separated string kept on the
 * activity, uploads that string for the order, and passes the leave-send callback to run
 * afterwards.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

fun LeaveSendOrderPicsResponse(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return { xPop, paths ->
        searchActivity.imgListString = paths.orEmpty().joinToString(",")
        searchActivity.uploadLocationPic(
            order.order_id,
            tag,
            searchActivity.imgListString,
            LeaveSendOrderAfterPics(
                xPop,
                searchActivity,
                order,
                tag
            )
        )
    }
}

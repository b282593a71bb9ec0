/*
 * Handles the chosen picture paths. It joins them into one comma-separated string kept on the
 * activity and uploads that string for the order. Afterwards the confirm callback runs, carrying
 * receiveCode unchanged.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList

fun ReceiptCodeConfirmPicsResponse(
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String,
    receiveCode: String
): (BasePopupView?, ArrayList<String>?) -> Unit {
    return { xPop, paths ->
        searchActivity.imgListString = paths.orEmpty().joinToString(
            ","
        )
        searchActivity.uploadLocationPic(
            order.order_id,
            tag,
            searchActivity.imgListString,
            ReceiptCodeConfirmAfterPics(
                xPop,
                searchActivity,
                order,
                receiveCode,
                tag
            )
        )
    }
}

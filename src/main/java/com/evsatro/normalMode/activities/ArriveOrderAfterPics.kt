/*
 * Builds the callback run after location pictures upload: it closes the popup, then marks the
 * order arrived.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

fun ArriveOrderAfterPics(
    xPop: BasePopupView?,
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): () -> Unit {
    return {
        // With a null popup, only the arrival call runs.
        xPop?.dismiss()
        searchActivity.arriveOrder(
            order,
            tag,
            true
        )
    }
}

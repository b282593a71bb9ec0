/*
 * Builds the callback run after location pictures upload: it closes the popup, then runs the
 * leave-send step for the order.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

fun LeaveSendOrderAfterPics(
    xPop: BasePopupView?,
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): () -> Unit {
    return {
        // With a null popup, only the leave-send call runs.
        xPop?.dismiss()
        searchActivity.leaveSendOrder(
            order,
            tag,
            true
        )
    }
}

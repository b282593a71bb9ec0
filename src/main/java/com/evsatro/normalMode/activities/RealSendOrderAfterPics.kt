/*
 * Builds the callback run after location pictures upload: it closes the popup, then sends the
 * order.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

fun RealSendOrderAfterPics(
    xPop: BasePopupView?,
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): () -> Unit {
    return {
        // With a null popup, only the send call runs.
        xPop?.dismiss()
        searchActivity.sendOrder(
            order,
            tag,
            true
        )
    }
}

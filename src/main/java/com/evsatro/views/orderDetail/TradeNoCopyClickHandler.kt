/*
 * Copies trade_no, or an empty string when it is null, and shows the toast only when copyClipBoard
 * reports success.
 */
package com.evsatro.views.orderDetail

import android.view.View
import com.evsatro.model.Order
import com.evsatro.util.copyClipBoard
import com.evsatro.util.shortToast

/**
 * 配送单号 › 复制: puts the order's trade number on the clipboard.
 */
class TradeNoCopyClickHandler(private val order: Order, private val view: View) : () -> Unit {
    override fun invoke() {
        if ((order.trade_no ?: "").copyClipBoard(view.context)) {
            shortToast("复制成功")
        }
    }
}

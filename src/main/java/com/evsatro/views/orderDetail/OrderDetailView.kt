/*
 * Fills the three order info rows through renderLeftRightView, passing each row's label, its value
 * and a hide flag computed from the field.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailOrderBinding
import com.evsatro.model.Order

// 订单信息：下单时间、订单来源、订单编号
class OrderDetailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewDetailOrderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each row hides when its field is null or empty.
     */
    fun renderView(order: Order) {
        viewBinding.vOrderCreated.renderLeftRightView("下单时间", order.order_time, (order.order_time ?: "") == "")

        // The source detail, when present, follows the source, e.g. "美团 (3号店)".
        val source = (order.order_from ?: "") +
                if ((order.order_from_detail ?: "") == "") "" else " (${order.order_from_detail})"
        // The hide flag looks at order_from alone, so a detail without a source stays hidden.
        viewBinding.vOrderSource.renderLeftRightView("订单来源", source, (order.order_from ?: "") == "")

        // The number shown is order_no.
        viewBinding.vOrderThirdNo.renderLeftRightView("订单编号", order.order_no, (order.order_no ?: "") == "")
    }
}

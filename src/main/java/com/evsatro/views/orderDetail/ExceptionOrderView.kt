/*
 * Fills an order-detail card from the first entry of the order's abnormal order log. It shows the
 * report time, the reporter's contact, the remark, links for pickup and delivery changes, and the
 * distance and fee changes. Later log entries are not read. The change links and the right-hand
 * text call back into the listener passed to renderView. The root view is hidden when the log is
 * null or empty.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailExceptionBinding
import com.evsatro.model.Order
import com.evsatro.util.throttleClicks

class ExceptionOrderView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private var viewBinding: ViewDetailExceptionBinding =
        ViewDetailExceptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order, onExceptionOrderListener: OnExceptionOrderListener) {
        // A null log is treated as an empty list, so the else branch hides the card instead of
        // failing.
        val logs = order.abnormal_order_log ?: arrayListOf()
        if (logs.isNotEmpty()) {
            val data = logs[0]

            // 异常时间
            viewBinding.vExceptionTime.renderLeftRightView("异常时间", data.create_time)

            // 异常上报
            val reportText = (data.contact_name ?: "") + " " + (data.contact_tel ?: "")
            // The flag is true only when both contact fields are null or empty, because the text
            // is then just the joining space; e.g. name null and tel null give " ".
            viewBinding.vExceptionReport.renderLeftRightView("异常上报", reportText, reportText == " ")

            // 异常说明
            viewBinding.vExceptionRemark.renderLeftRightView("异常说明", data.desc, (data.desc ?: "") == "")

            // 取单变更
            viewBinding.vTakeOrderChange.renderLeftCustomView("取单变更", "查看", { onExceptionOrderListener.onTakeOrderChangeClick() }, (data.old_get_tag ?: "") == (data.new_get_tag ?: ""))

            // 送达变更
            viewBinding.vDeliveryChange.renderLeftCustomView("送达变更", "查看", { onExceptionOrderListener.onDeliveryChangeClick() }, (data.old_customer_tag ?: "") == (data.new_customer_tag ?: ""))

            // 距离变更
            val isChange = arrayListOf("0", "2", "3").contains(data.abnormal_type)
            // Distance and fee rows take the change branch only when abnormal_type is "0", "2" or
            // "3"; any other type, null included, goes to the else branch.
            if (isChange) {
                val distanceChangeText = "${data.new_distance}km(变更前：${data.old_distance}km)"
                viewBinding.vDistanceChange.renderLeftRightView("距离变更", distanceChangeText, data.new_distance ?: "" == (data.old_distance ?: ""))
            } else {
                viewBinding.vDistanceChange.setVisible(true)
            }

            // 费用变更
            if (isChange) {
                val costText = "${data.new_pay_fee}元（变更前：${data.old_pay_fee}元）"
                // e.g. new_pay_fee 12 and old_pay_fee 10 give "12元（变更前：10元）"; the flag passed is
                // true when is_deduct is 0.
                viewBinding.vCostChange.renderLeftRightView("费用变更", costText, data.is_deduct == 0)
            } else {
                viewBinding.vCostChange.setVisible(true)
            }

            // The click handler is registered again on each renderView call and only forwards to
            // the listener.
            viewBinding.tvRight.throttleClicks {
                onExceptionOrderListener.onRightClick()
            }

            viewBinding.root.visibility = View.VISIBLE
        } else {
            viewBinding.root.visibility = View.GONE
        }
    }
}

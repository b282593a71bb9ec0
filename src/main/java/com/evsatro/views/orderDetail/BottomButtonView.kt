/*
 * Sets up the bottom action buttons of an order detail screen from the order and its status
 * string. Each call resets the enabled state, decides which buttons show, and sets their look. It
 * then binds throttled clicks to the given listener. Transfer is shown but greyed out for
 * special-delivery orders, where a tap only shows a toast.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewOrderDetailBottomButtonBinding
import com.evsatro.model.Order
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks

class BottomButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewOrderDetailBottomButtonBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order, status: String, onBottomButtonViewListener: OnBottomButtonViewListener) {
        // Transfer and the exception row appear only for status "4" or "5", and are gone for any
        // other value.
        if ("4" == status || "5" == status) {
            viewBinding.btnTransfer.visibility = View.VISIBLE
            viewBinding.llBtnException.visibility = View.VISIBLE
        } else {
            viewBinding.btnTransfer.visibility = View.GONE
            viewBinding.llBtnException.visibility = View.GONE
        }

        // Resets the enabled state on every render, so a button disabled elsewhere is usable again
        // after re-rendering.
        viewBinding.btnException.isEnabled = true
        viewBinding.btnTransfer.isEnabled = true
        viewBinding.btnApplyDelay.isEnabled = true

        if (order.order_type == "4") {
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_r_20_fe2c1d)
        }
        // Order type "4" has no apply-delay button.
        if (order.order_type == "4") {
            viewBinding.btnApplyDelay.visibility = View.GONE
        } else {
            viewBinding.btnApplyDelay.visibility = View.VISIBLE
        }
        // When neither this check nor the order_type check matches, the exception button keeps
        // whatever label and background it already had.
        if (order.abnormal_status == 0 || order.abnormal_status == 2) {
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_r_20_fe2c1d)
        }
        if (order.order_type == "4") {
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_r_20_fe2c1d)
        }
        // Click handlers are rebound on every render, so they always point at the listener passed
        // in last.
        viewBinding.btnException.throttleClicks(
            onNext = ExceptionClickHandler(
                onBottomButtonViewListener
            )
        )
        viewBinding.btnApplyDelay.throttleClicks(
            onNext = ApplyDelayClickHandler(
                onBottomButtonViewListener
            )
        )

        // A null is_special_delivery counts as "0", so the order is treated as transferable.
        if ("1" == order.is_special_delivery ?: "0") {
            //专人直送订单不能转单
            viewBinding.btnTransfer.setBackgroundResource(R.drawable.bg_corner_r_20_disable)
            viewBinding.btnTransfer.setTextColor(context.resources.getColor(R.color.color_9a9a9a))
            viewBinding.btnTransfer.throttleClicks(onNext = {
                shortToast("专人直送订单无法转单，请联系团队处理")
            })
        } else {
            viewBinding.btnTransfer.setTextColor(context.resources.getColor(R.color.white))
            viewBinding.btnTransfer.setBackgroundResource(R.drawable.bg_corner_r_20_0f8fff)
            viewBinding.btnTransfer.throttleClicks(onNext = {
                onBottomButtonViewListener.onTransferClick()
            })
        }

    }

}

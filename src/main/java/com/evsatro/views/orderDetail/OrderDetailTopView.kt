/*
 * Fills the top card of the order detail from one Order. renderView sets every text, visibility
 * and click action, and calls the private helpers for the send time, tag, meal state and time
 * counter. Nothing is stored apart from the binding, so each call sets the texts and visibilities
 * anew, and throttleClicks receives lambdas that capture the new order. Most string fields treat
 * null and empty alike through the ?: "" pattern. The phone and navigation icons hide when their
 * field is empty, and navigate parses the coordinate tag.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.amap.api.maps.model.LatLng
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewDetailTopBinding
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.MapUtil
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks

// 订单详情顶部：送达时间、取货点、送货点、配送费
class OrderDetailTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private val viewBinding = ViewDetailTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order) {
        renderSendTime(order)
        renderTag(order)

        // 取货点
        viewBinding.tvFetchName.text = if ((order.get_name ?: "") == "") "未命名" else order.get_name
        viewBinding.tvFetchAddress.text = order.get_address
        viewBinding.ivFetchPhone.visibility = if ((order.get_tel ?: "") == "") View.GONE else View.VISIBLE
        // The click is set even when the icon is hidden, but a GONE view receives no taps.
        viewBinding.ivFetchPhone.throttleClicks { CommonUtils.call(context, order.get_tel) }
        // Visibility depends on the coordinate tag rather than the address, because navigate needs
        // coordinates.
        viewBinding.ivFetchNav.visibility = if ((order.get_tag ?: "") == "") View.GONE else View.VISIBLE
        viewBinding.ivFetchNav.throttleClicks { navigate(order.get_tag, order.get_address) }

        // 送货点
        viewBinding.tvDeliveryName.text = if ((order.customer_name ?: "") == "") "未命名" else order.customer_name
        viewBinding.tvDeliveryAddress.text = order.customer_address
        viewBinding.ivDeliveryPhone.visibility = if ((order.customer_tel ?: "") == "") View.GONE else View.VISIBLE
        viewBinding.ivDeliveryPhone.throttleClicks { CommonUtils.call(context, order.customer_tel) }
        viewBinding.ivDeliveryNav.visibility = if ((order.customer_tag ?: "") == "") View.GONE else View.VISIBLE
        viewBinding.ivDeliveryNav.throttleClicks { navigate(order.customer_tag, order.customer_address) }

        // The distance is to the pickup until the courier arrived there, then to the customer;
        // null or "-1" means unknown and hides it.
        val distance = if (order.status == "4" && order.arrive_times <= 0) order.merchant_distance else order.distance
        if (distance == null || distance == "-1") {
            viewBinding.tvDistance.visibility = View.GONE
        } else {
            viewBinding.tvDistance.visibility = View.VISIBLE
            // the server gives it with its unit, e.g. "1.2km" or "800m"
            viewBinding.tvDistance.text = distance
        }

        // 配送费：photo orders are priced on delivery and have nothing to collect yet.
        if (order.need_calc_status == "1") {
            // The amount-to-collect row is hidden here too, whatever need_pay_price holds.
            viewBinding.tvPayFee2.text = "送达后计价"
            viewBinding.llNeedPay.visibility = View.GONE
        } else {
            // An empty fee shows a single space rather than a lone ￥.
            viewBinding.tvPayFee2.text = if ((order.pay_fee ?: "") == "") " " else "￥" + order.pay_fee
            // Only the exact texts null, empty and "0" hide the collect row; any other value is
            // shown after 需线下代收￥.
            if ((order.need_pay_price ?: "0") == "0" || order.need_pay_price == "") {
                viewBinding.llNeedPay.visibility = View.GONE
            } else {
                viewBinding.llNeedPay.visibility = View.VISIBLE
                viewBinding.tvNeedPay.text = "需线下代收￥" + order.need_pay_price
            }
        }

        if ((order.order_note ?: "") == "") {
            viewBinding.tvOrderNote.visibility = View.GONE
        } else {
            viewBinding.tvOrderNote.visibility = View.VISIBLE
            viewBinding.tvOrderNote.text = "备注：" + order.order_note
        }

        if ((order.abnormal_txt ?: "") == "") {
            viewBinding.tvAbnormalLabel.visibility = View.GONE
        } else {
            viewBinding.tvAbnormalLabel.visibility = View.VISIBLE
            viewBinding.tvAbnormalLabel.text = order.abnormal_txt
        }

        // Both helpers run last. They read status and arrive_times the same way the distance does
        // above.
        renderMealOut(order)
        renderOutTime(order)
    }

    /**
     * pre_times 0 is an immediate order (green), a positive one is booked (orange red); a special
     * delivery order shows its own label.
     */
    private fun renderSendTime(order: Order) {
        viewBinding.tvSendTime.text = order.send_time_desc
        // A positive pre_times picks the booked icon, with is_urgent "1" choosing the prefer
        // variant. Zero or negative values count as immediate.
        if (order.pre_times > 0) {
            viewBinding.ivSendTimeType.setImageResource(if (order.is_urgent == "1") R.drawable.prefer_label else R.drawable.pre_label)
            viewBinding.tvSendTime.setTextColor(resources.getColor(R.color.text_orange_red))
        } else {
            viewBinding.ivSendTimeType.setImageResource(R.drawable.current_label)
            viewBinding.tvSendTime.setTextColor(resources.getColor(R.color.text_green))
        }
        // Checked last, so the special icon replaces whichever icon was set above while the text
        // colour stays.
        if (order.is_special_delivery == "1") {
            viewBinding.ivSendTimeType.setImageResource(R.drawable.specially_label)
        }
    }

    /**
     * The order mark, "#12" when it is a number; without a mark the order's source.
     */
    private fun renderTag(order: Order) {
        val mark = order.order_mark ?: ""
        // A null or empty mark falls back to order_from; a null order_from leaves the text empty.
        viewBinding.tvTag.text = when {
            mark == "" -> order.order_from
            CommonUtils.isNumeric(mark) -> "#$mark"
            else -> mark
        }
    }

    /**
     * 出餐状态 before pickup (status 2 to 4, not for order_type 4); the merchant's prepared_info,
     * when sent, replaces it with its own text and colour.
     */
    private fun renderMealOut(order: Order) {
        // Hidden first, so any path that does not show the label leaves it hidden, including a
        // later call with another order.
        viewBinding.tvMealOut.visibility = View.GONE
        // meal_out "-1" or blank means no state. Any value other than "1" counts as 未出餐.
        if ((order.meal_out ?: "") != "" && order.meal_out != "-1"
            && order.status in listOf("2", "3", "4") && order.order_type != "4"
        ) {
            viewBinding.tvMealOut.visibility = View.VISIBLE
            if (order.meal_out == "1") {
                viewBinding.tvMealOut.text = "已出餐"
                viewBinding.tvMealOut.setTextColor(resources.getColor(R.color.text_grey))
            } else {
                viewBinding.tvMealOut.text = "未出餐"
                viewBinding.tvMealOut.setTextColor(resources.getColor(R.color.text_yellow))
            }
        }
        // prepared_info is applied even when the meal_out check above kept the label hidden, as
        // long as its desc is non-empty.
        val prepared = order.prepared_info ?: return
        if ((prepared.prepared_desc ?: "") == "") return
        try {
            // parseColor throws on a null or malformed colour. It runs first, so the catch leaves
            // the meal_out result above untouched.
            val color = Color.parseColor(prepared.prepared_color)
            viewBinding.tvMealOut.visibility = View.VISIBLE
            viewBinding.tvMealOut.text = prepared.prepared_desc
            viewBinding.tvMealOut.setTextColor(color)
            // The outline takes the text colour and is 1 dp wide.
            viewBinding.tvMealOut.background = GradientDrawable().apply { setStroke(dp2px(1), color) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * out_time_type -1: time left ("剩余") or, when negative, overtime ("超时"); 0 and 1: time taken.
     */
    private fun renderOutTime(order: Order) {
        val seconds = order.out_times
        if (order.out_time_type == -1) {
            // Same leg rule as the distance: on status "4" before arrive_times is positive, the
            // countdown is for pickup.
            val leg = if (order.status == "4" && order.arrive_times <= 0) "取单" else "配送"
            if (seconds < 0) {
                // Negated so formatDuration gets a positive count, e.g. -90 shows 取单超时：1分30秒.
                viewBinding.tvOutTime.text = leg + "超时：" + formatDuration(-seconds)
                viewBinding.tvOutTime.setTextColor(resources.getColor(R.color.text_orange_red))
            } else {
                viewBinding.tvOutTime.text = leg + "剩余：" + formatDuration(seconds)
                viewBinding.tvOutTime.setTextColor(resources.getColor(R.color.text_black))
            }
        } else {
            viewBinding.tvOutTime.text = "耗时：" + formatDuration(seconds)
            viewBinding.tvOutTime.setTextColor(resources.getColor(R.color.text_black))
        }
    }

    /** 3725 → "1时2分5秒"; a day or more → "超过一天". */
    private fun formatDuration(seconds: Long): String {
        val hour = seconds / 3600
        val minute = seconds / 60 % 60
        val second = seconds % 60
        return when {
            // Checked first, so 86400 seconds or more never shows hours. Minutes print as 0 once
            // hours are shown, e.g. 3605 → 1时0分5秒.
            hour >= 24 -> "超过一天"
            hour > 0 -> "${hour}时${minute}分${second}秒"
            minute > 0 -> "${minute}分${second}秒"
            else -> "${second}秒"
        }
    }

    /**
     * Offers the map apps for navigating to a point whose tag is "longitude,latitude".
     */
    private fun navigate(tag: String?, address: String?) {
        // The tag gives longitude first but LatLng takes latitude first, hence parts[1] before
        // parts[0]. A tag without exactly one comma does nothing.
        val parts = (tag ?: "").split(",")
        if (parts.size != 2) return
        MapUtil.showMapSelect(context, LatLng(parts[1].toDouble(), parts[0].toDouble()), address ?: "")
    }
}

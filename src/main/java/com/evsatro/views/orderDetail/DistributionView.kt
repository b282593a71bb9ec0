/*
 * Fills the delivery section of an order detail screen from an Order. It shows the expected
 * delivery time, income with an optional detail link, the trade number with a copy action, and the
 * status text. It also shows image proofs parsed from a JSON string array. Rows whose value is
 * missing or empty are passed isGone = true.
 */
package com.evsatro.views.orderDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.databinding.ViewDetailDistributionBinding
import com.evsatro.model.Order

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

// 配送
class DistributionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewDetailDistributionBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SimpleDateFormat")
    private val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    fun renderView(order: Order) {
        var expectTime = "立即送达"
        // pre_times is in seconds; 0 or below means deliver now. For example, pre_times 1 becomes
        // 1000 ms and is formatted in the device's time zone.
        if (order.pre_times > 0) {
            val date = Date()
            date.time = order.pre_times * 1000
            expectTime = df.format(date)
        }
        viewBinding.vExpectSend.renderLeftRightView("期望送达", expectTime)
        // A missing fee detail is treated as an empty list, which hides the "详情" link.
        val detail = order.courier_fee_detail?.detail ?: ArrayList()

        viewBinding.vDistributionIncome.renderLeftRightCustomView("配送收入",
            "￥" + (order.pay_fee ?: ""),
            customString = if (detail.isEmpty()) "" else "详情",
            click = DeliveryDetailClickHandler(order, this),
            isGone = (order.pay_fee ?: "") == "")
        viewBinding.vDistributionOrderNo.renderLeftRightCustomView("配送单号",
            order.trade_no, "复制", click = TradeNoCopyClickHandler(order, this),
            isGone = order.trade_no ?: "" == "")
        viewBinding.vDistributionStatus.renderLeftRightView("配送状态",
            Order.getStatusString(order.status ?: ""), isGone = order.status ?: "" == "")

        val picture_proof = order.picture_proof
        // picture_proof is expected to be a JSON array of strings. A null parse result gives an
        // empty list, which hides the image row.
        val oldList = JSON.parseArray(picture_proof ?: "", String::class.java)
        val newList = ArrayList<String>()
        if (oldList != null && oldList.isNotEmpty()) {
            for (str in oldList) {
                newList.add(str)
            }
        }
        viewBinding.vImg.renderLeftImageView("图片凭证", newList, isShowImgNum = true, isGone = newList.isEmpty())
    }

}

/*
 * Binds each delay request in an order's delay log to six labelled rows of OrderDetailCommonView
 * inside one list item. The status code picks both the status text and its color. The remark row
 * and the image row each get a flag that is true when reject_reason or apply_photo is missing or
 * empty.
 */
package com.evsatro.views.orderDetail

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.evsatro.model.Order

class TimeDelayRenderAdapter(list: MutableList<Order.DelayLog>?) :
    BaseQuickAdapter<Order.DelayLog, BaseViewHolder>(R.layout.item_detail_time_delay, list) {
    override fun convert(holder: BaseViewHolder, item: Order.DelayLog) {
        val vDelayTime = holder.getView<OrderDetailCommonView>(R.id.v_delay_time)
        val vDelayStatus = holder.getView<OrderDetailCommonView>(R.id.v_delay_status)
        val vDelayCause = holder.getView<OrderDetailCommonView>(R.id.v_delay_cause)
        val vDelayLong = holder.getView<OrderDetailCommonView>(R.id.v_delay_long)
        val vDelayRemark = holder.getView<OrderDetailCommonView>(R.id.v_delay_remark)
        val vDelayImg = holder.getView<OrderDetailCommonView>(R.id.v_delay_img)

        vDelayTime.renderLeftRightView("申请时间", item.update_time)
        // Any status other than "0", "1" or "-1" shows an empty status text.
        vDelayStatus.renderLeftRightView("处理状态",   when(item.status){
            "0" -> "待审核"
            "1" -> "已通过"
            "-1" -> "已拒绝"
            else -> ""
        })


        // No color is set for any other code, so the text keeps whatever color the view already
        // had.
        when(item.status){
            "0" -> vDelayStatus.getRightTextView().setTextColor(
                context.resources.getColor(
                R.color.text_blue))
            "1" -> vDelayStatus.getRightTextView().setTextColor(
                context.resources.getColor(
                R.color.text_green))
            "-1" -> vDelayStatus.getRightTextView().setTextColor(
                context.resources.getColor(
                R.color.text_red))
        }

        vDelayCause.renderLeftRightView("延时原因",  item.reason)
        // For example, scene "1" with delay_time 15 gives "到店延时15分钟", and any other scene uses the
        // "送达延时" prefix instead.
        vDelayLong.renderLeftRightView("延时原因", "${ if (TextUtils.equals(item.scene, "1")) "到店延时" else "送达延时"}${item.delay_time}分钟")
        vDelayRemark.renderLeftRightView("备注",  "", (item.reject_reason ?: "") == "")
        // This replaces the right-hand text set just above with HTML in two colors: a grey prefix
        // followed by the reason in dark text.
        vDelayRemark.getRightTextView().text = Html.fromHtml("<font color='#999999'>反馈信息：</font><font color='#333333'>${item.reject_reason}</font>")

        // A null apply_photo becomes an empty list, so the flag passed last is true whenever there
        // are no photos.
        vDelayImg.renderLeftImageView("图片", (item.apply_photo ?: arrayListOf()) as ArrayList<String>, (item.apply_photo ?: arrayListOf()).isEmpty())
    }
}

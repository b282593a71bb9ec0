/*
 * Shows the order's status text in the header and its log in a RecyclerView through an inline
 * BaseQuickAdapter. Each renderView call sets a new layout manager and a new adapter built on a
 * copy of logs, so later changes to the caller's list do not reach the rows.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewDetailStatusBinding
import com.evsatro.model.Order
import com.evsatro.model.OrderTimeinfo

// 订单状态：当前状态及每一步的时间
class StatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewDetailStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * @param logs the order's steps as the order log gives them (title, who, time), newest first
     */
    fun renderView(order: Order, logs: List<OrderTimeinfo>) {
        viewBinding.tvTitle.text = "订单状态"
        // A null status is passed to Order.getStatusString as an empty string.
        viewBinding.tvRight.text = Order.getStatusString(order.status ?: "")

        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = object : BaseQuickAdapter<OrderTimeinfo, BaseViewHolder>(
            R.layout.item_order_detail_status, logs.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: OrderTimeinfo) {
                // The person of the step follows its title when the log names one, e.g. "已取货 张三".
                holder.getView<TextView>(R.id.tv_status).text =
                    (item.title ?: "") + if ((item.name ?: "") == "") "" else " ${item.name}"
                // The time is shown as given; a null time leaves the cell empty.
                holder.getView<TextView>(R.id.tv_time).text = item.time
            }
        }
        // An empty log hides only the list; the title and status still show.
        viewBinding.rvContent.visibility = if (logs.isEmpty()) View.GONE else View.VISIBLE
    }
}

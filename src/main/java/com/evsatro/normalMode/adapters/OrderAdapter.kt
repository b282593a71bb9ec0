/*
 * Shows a list of orders in a RecyclerView, where each row's custom view draws itself from the
 * whole list, its own order, its position and the adapter's optional view model, select flag,
 * fragment and click listener. A bind with payloads goes to reRenderView instead of a full render.
 * The adapter passes the listener's current value at each bind, so rows bound before
 * setOnOrderViewsClick get null until they are bound again. countDownTime changes the orders in
 * place and does not notify, so rows show the new values only after a rebind.
 */
package com.evsatro.normalMode.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.example.runfastpeisong.databinding.ItemOrderBinding
import com.evsatro.model.Order
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel

/**
 * The orders list is stored as given, so item count and bound data always follow its current
 * contents.
 */
class OrderAdapter(
    private val orders: List<Order>, private val mContext: Context,
    private val viewModel: OrdersFragmentViewModel? = null,
    private val showSelect: Boolean = false,
    private val fragment: Fragment? = null
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until setOnOrderViewsClick is called.
     */
    private var listener: IOrderViewsClick? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemViewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemOrderBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val order = orders[position]
        viewHolder.binding.vOrder.renderView(
            orders, order, mContext,
            viewModel, showSelect, fragment, listener, position
        )
    }

    /**
     * An empty payload list means a full bind; any payload asks the row view to update only part
     * of itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.binding.vOrder.reRenderView(
                orders, mContext, payloads, position, orders[position], listener
            )
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Only onOrderSelect has a default empty body, so every implementer must supply all the other
     * callbacks.
     */
    interface IOrderViewsClick {
        //选中订单
        fun onOrderSelect(orderId: String) {}

        //拨打电话
        fun onContact(
            position: Int,
            order: Order
        )

        //查看地址
        fun onLookAddress(
            position: Int,
            order: Order
        )

        //立即送达
        fun onArriveOrder(
            position: Int,
            order: Order
        )

        //接受订单
        fun onAcceptOrder(
            position: Int,
            order: Order
        )

        //拒绝订单
        fun onDenyOrder(
            position: Int,
            order: Order
        )

        //抢单
        fun onGrabOrder(position: Int, order: Order)

        //离店送单
        fun onLeaveSendOrder(
            position: Int,
            order: Order
        )

        //发送消息
        fun onSendMessage(
            position: Int,
            order: Order
        )

        //点击卡片
        fun onClickContent(position: Int, order: Order)

        //进订单详情
        fun onIntoOrderDetails(position: Int, order: Order)

        /**
         * 拍照取餐
         */
        fun onPutMeal(order: Order)
        fun onCancelPutMeal(order: Order)

        //签字
        fun onOverOrder(order: Order)

        //查看收款二维码
        fun onShowReceiptMoneyQR(order: Order)

        fun onImageBrowser()

        //开始导航
        fun onNavigateStart(order: Order)

        //导航至终点
        fun onNavigateEnd(order: Order)
    }

    /**
     * 记录倒计时时间
     */
    fun countDownTime() {
        // Each call moves every order one step: count_down drops by one, out_times drops for type
        // -1, rises for type 1, and stays the same for any other type. Example: count_down 60,
        // type 1, out_times 10 becomes 59 and 11.
        for (order in orders) {
            order.count_down = order.count_down - 1
            when (order.out_time_type) {
                -1 -> order.out_times = order.out_times - 1L
                1 -> order.out_times = order.out_times + 1L
            }
        }
    }

    /**
     * Rows already on screen keep the old listener until they are bound again.
     */
    fun setOnOrderViewsClick(listener: IOrderViewsClick?) {
        this.listener = listener
    }
}

/*
 * Shows an order's exception reports as a card on the order detail screen, but only for orders
 * whose order_type is "4" and whose report_list is not empty. renderView hides the card, then
 * builds a two-level list: the outer adapter makes one row per report with its report time, and
 * each row holds a nested list of that report's items. An item with photos gets a "查看" action that
 * opens ImageLookActivity with its photos, and an item without photos shows only its label and
 * text. The card becomes visible again only after the outer adapter has been attached.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewOrderDetailTeamExceptionBinding
import com.evsatro.activity.ImageLookActivity
import com.evsatro.model.Order
import com.evsatro.util.XPageUtils

class TeamExceptionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in init, so it is always set before renderView can run.
     */
    lateinit var viewBinding: ViewOrderDetailTeamExceptionBinding

    init {
        viewBinding = ViewOrderDetailTeamExceptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun renderView(order: Order) {
        // Hiding first means that a later call whose checks fail leaves the card hidden, even if
        // an earlier call had shown it.
        viewBinding.root.visibility = View.GONE

        if (order.order_type == "4") {
            if(order.report_list != null && order.report_list!!.isNotEmpty()){
                viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
                // Each renderView call builds a new adapter, which replaces whatever list was
                // shown before.
                viewBinding.rvContent.adapter = object : BaseQuickAdapter<Order.TeamExceotion, BaseViewHolder>(R.layout.item_order_nor_team_exception, order.report_list){
                    override fun convert(holder: BaseViewHolder, item: Order.TeamExceotion) {
                        holder.getView<TextView>(R.id.tv_team_exception_time).text = item.report_time
                        // Each bound row gets a fresh layout manager and adapter, so a recycled
                        // row shows only the items of the report it is now bound to.
                        holder.getView<RecyclerView>(R.id.rv_team_exception).layoutManager = LinearLayoutManager(context)
                        holder.getView<RecyclerView>(R.id.rv_team_exception).adapter = object : BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>(R.layout.item_order_detail_team_exception, item.items){
                            override fun convert(
                                holder: BaseViewHolder,
                                item: Order.ItemTeamExceptionDetail
                            ) {
                                if(item.photos.isNotEmpty()){
                                    holder.getView<OrderDetailCommonView>(R.id.v_exception).renderLeftRightCustomView(
                                        item.label,
                                        item.text,
                                        "查看",
                                        {
                                            val bundle = Bundle()
                                            // The photos go as one comma-joined string, so two
                                            // photos a and b arrive as "a,b".
                                            bundle.putString("imageLst", item.photos.joinToString(","))
                                            bundle.putString("title", "上传图片")
                                            // The view's own context is used as the activity that
                                            // starts the new page.
                                            XPageUtils.startPage(context as AppCompatActivity?, ImageLookActivity::class.java, bundle)
                                        }
                                    )
                                }else{
                                    holder.getView<OrderDetailCommonView>(R.id.v_exception).renderLeftRightView(
                                        item.label,
                                        item.text
                                    )
                                }

                            }

                        }
                    }
                }
                // Reached only when order_type is "4" and the report list has entries.
                viewBinding.root.visibility = View.VISIBLE
            }

        }

    }
}

/*
 * Renders the goods section of an order detail. It shows a list of goods lines, custom fields, and
 * summary rows for pickup code, total, offline collection, weight, images and remark. Goods lines
 * come from the structured content array, or else from the plain content string as a single entry.
 * The custom string is read as a JSON array. Entries of type "3" feed the image row, and all other
 * entries fill a second list. Each renderView call builds new adapters over lists local to that
 * call.
 */
package com.evsatro.views.orderDetail

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewDetailGoodsBinding
import com.google.gson.Gson
import com.evsatro.model.ExpandInfo
import com.evsatro.model.Order

class GoodsDetailView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private var viewBinding: ViewDetailGoodsBinding =
        ViewDetailGoodsBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order) {
        // Prefers order_content_arr when it is non-empty; otherwise a non-empty order_content is
        // wrapped in a single entry; if both are missing, the list stays empty.
        val details = arrayListOf<Order.OrderContentArr>()
        if ((order.order_content_arr ?: arrayListOf()).isNotEmpty()) {
            // The !! cannot fail here, because the check above already proved the list is
            // non-null.
            details.addAll(order.order_content_arr!!)
        } else if ((order.order_content ?: "") != "") {
            details.add(Order.OrderContentArr(order.order_content))
        }

        // 货品详情
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = object : BaseQuickAdapter<Order.OrderContentArr, BaseViewHolder>(R.layout.item_view_goods_detail, details) {
            override fun convert(holder: BaseViewHolder, item: Order.OrderContentArr) {
                // Quantity and price get their prefixes only when present; e.g. quantity "2" and
                // price "5" show "x2" and "￥5", and missing values show as empty text.
                holder.getView<OrderDetailCommonView>(R.id.v_content).renderLeftCenterRightView(item.name, if ((item.quantity ?: "") != "") "x${item.quantity}" else "", if ((item.price ?: "") != "") "￥${item.price}" else "")
            }
        }

        val images = arrayListOf<String>()
        if (order.custom != null && order.custom!!.isNotEmpty()) {
            // fastjson parses the string; each element is then serialised back to text and read by
            // Gson into ExpandInfo.
            val customs = JSON.parseArray(order.custom)
            val customList = arrayListOf<ExpandInfo<*>>()
            if (customs.size > 0) {
                for (index in 0 until customs.size) {
                    val data = Gson().fromJson(customs.getJSONObject(index).toString(), ExpandInfo::class.java)
                    // Type "3" entries are image fields. Their comma-separated value adds one
                    // image per part, so "a.jpg,b.jpg" adds two. Entries named "图片凭证" add no
                    // images at all.
                    if ((data.type ?: "") == "3") {
                        if ((data.name ?: "") != "图片凭证") {
                            for (value in data.value!!.split(",")) {
                                images.add(value)
                            }
                        }
                    } else {
                        // Only entries that are not type "3" reach the custom list; type "3"
                        // entries never appear as text rows.
                        customList.add(data)
                    }
                }
            }
            // 自定义字段
            if (customList.size > 0) {
                // When there are no non-image custom entries, rvCustom gets no adapter from this
                // call.
                viewBinding.rvCustom.layoutManager = LinearLayoutManager(context)
                viewBinding.rvCustom.adapter = object : BaseQuickAdapter<ExpandInfo<*>, BaseViewHolder>(R.layout.item_view_goods_detail, customList) {
                    override fun convert(holder: BaseViewHolder, item: ExpandInfo<*>) {
                        holder.getView<OrderDetailCommonView>(R.id.v_content).renderLeftRightView(item.name, item.value)
                    }
                }
            }
        }

        // 取货码
        viewBinding.vCheckMachineCode.renderLeftCustomView("取货码", "查看", {
            // The pickup code is shown only in a dialog after a tap, not inline in the row.
            AlertDialog.Builder(this.context)
                .setTitle("取货码")
                .setMessage(order.machine_code)
                .show()
        }, order.machine_code ?: "" == "")

        // 总计
        viewBinding.vActuallyPaidPrice.renderLeftRightView("总计", "￥${order.order_price}", order.order_price ?: "" == "")

        // 需线下代收
        viewBinding.vOffLinePrice.renderLeftRightView("需线下代收", "￥${order.need_pay_price}", (order.need_pay_price ?: "0") == "0")

        // 重量
        viewBinding.vWeight.renderLeftRightView("重量", "${order.weight ?: "0"}kg", (order.weight ?: "0") == "0")

        // 图片
        viewBinding.vDetailImage.renderLeftImageView("图片", images, true, images.isEmpty())

        // 备注
        viewBinding.vRemark.renderLeftRightView("备注", order.order_note ?: "", order.order_note ?: "" == "")
    }
}

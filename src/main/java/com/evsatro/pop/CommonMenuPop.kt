/*
 * Shows a bottom-sheet menu built from a caller-supplied list and reports which entry was tapped.
 * Each call to show() builds a new XPopup bottom popup and stores it in xPopup. Its onCreate binds
 * the layout and fills a RecyclerView whose rows display a title, optional content and a divider.
 * A row tap passes the popup, the row's index and the item to onItemClick, which lets the caller
 * dismiss the popup or act on the choice. The companion supplies preset menu lists.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.R
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.PopCommonMenuBinding

class CommonMenuPop(
    val context: Context,
    val contentArrayList: ArrayList<ItemCommonMenuBean>,
    val onItemClick: (xPopupView: BasePopupView, position: Int, data: ItemCommonMenuBean) -> Unit
) {
    /**
     * Only show() assigns this field, so reading it earlier throws. It is set before the popup is
     * shown, so row clicks always find it.
     */
    lateinit var xPopup: BasePopupView

    /**
     * 显示pop
     */
    fun show() {
        xPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_common_menu
                }

                override fun onCreate() {
                    val binding: PopCommonMenuBinding = PopCommonMenuBinding.bind(popupImplView)
                    binding.rvContent.layoutManager = LinearLayoutManager(context)
                    // A tap on the sheet's root view closes it.
                    binding.root.throttleClicks { dismiss() }
                    binding.rvContent.adapter = object :
                        BaseQuickAdapter<ItemCommonMenuBean, BaseViewHolder>(
                            R.layout.item_common_menu_pop, contentArrayList
                        ) {
                        override fun convert(holder: BaseViewHolder, item: ItemCommonMenuBean) {
                            //position是根据数据的下标位置动态协调结果显示的 holder.layoutPosition
                            val position = contentArrayList.indexOf(item)
                            val llContent = holder.getView<LinearLayout>(R.id.ll_content)
                            val tvTitle = holder.getView<TextView>(R.id.tv_title)
                            val tvContent = holder.getView<TextView>(R.id.tv_content)
                            val vLine = holder.getView<View>(R.id.v_line)
                            tvTitle.text = item.title
                            // The title colour resource must be non-null here, or !! throws.
                            tvTitle.setTextColor(context.resources.getColor(item.titleColorRes!!))

                            // Null and empty content are handled alike: the second line is hidden,
                            // and the padding grows from 6dp to 15dp per side, so single-line rows
                            // get more vertical space.
                            if ((item.content ?: "") != "") {
                                tvContent.text = item.content
                                tvContent.setTextColor(
                                    context.resources.getColor(
                                        item.contentColorRes!!
                                    )
                                )
                                tvContent.visibility = View.VISIBLE
                                llContent.setPadding(
                                    0, dp2px(6), 0, dp2px(6)
                                )
                            } else {
                                tvContent.visibility = View.GONE
                                llContent.setPadding(
                                    0, dp2px(15), 0, dp2px(15)
                                )
                            }
                            // Hides the divider only under the final row. With three entries,
                            // index 2 has no line.
                            vLine.visibility =
                                if (position == contentArrayList.size - 1) View.GONE else View.VISIBLE

                            llContent.throttleClicks {
                                // Passes the popup itself so the callback can dismiss it.
                                onItemClick.invoke(xPopup, position, item)
                            }

                        }

                    }
                }
            }
            )
        xPopup.show()
    }


    companion object {
        /**
         * Each call builds a new list, so a caller may change it without affecting later menus.
         */
        fun getMapOptionMenu(): ArrayList<ItemCommonMenuBean> = arrayListOf(
            ItemCommonMenuBean("高德地图"),
            ItemCommonMenuBean("百度地图")
        )

        fun getExceptionMenu(): ArrayList<ItemCommonMenuBean> = arrayListOf(
            ItemCommonMenuBean("标记异常"),
            ItemCommonMenuBean("申请延时"),
            ItemCommonMenuBean("转出订单")
        )
    }
}

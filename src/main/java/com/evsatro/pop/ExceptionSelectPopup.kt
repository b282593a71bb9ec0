/*
 * A bottom sheet from XPopup lists the ItemExceptionBean entries in pop.data, one text row each.
 * getImplLayoutId supplies pop_exception, which onCreate binds to fill the list. A tap on a row
 * hands the item and this popup to pop.itemClct. When no callback is set, the tap just closes the
 * sheet.
 */
package com.evsatro.pop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopExceptionBinding
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BottomPopupView

class ExceptionSelectPopup(private val pop: ExceptionSelectPop, context: Context) : BottomPopupView(context) {

    override fun onCreate() {
        // Binds to the view XPopup has already inflated from getImplLayoutId instead of inflating
        // a new one.
        val binding = PopExceptionBinding.bind(popupImplView)

        binding.rvContent.layoutManager = LinearLayoutManager(context)

        binding.rvContent.adapter = object :
                BaseQuickAdapter<ItemExceptionBean, BaseViewHolder>(R.layout.item_exception, pop.data) {
            override fun convert(holder: BaseViewHolder, item: ItemExceptionBean) {
                holder.getView<TextView>(R.id.tv_text).apply {
                    text = item.text
                    throttleClicks {
                        // When a callback exists, the popup stays open unless the callback
                        // dismisses the popup it receives.
                        pop.itemClct?.let { it(item, this@ExceptionSelectPopup) }?:run{dismiss()}
                    }
                }
            }
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_exception
    }
}

/*
 * Binds each MainHint into a row with a title, content and an action button. The button's colour
 * and enabled state follow canClick. Tapping the button runs the hint's own listener and, for
 * clickable hints, dismisses the optional bottom popup.
 */
package com.evsatro.normalMode.activities.main

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ItemMainWaitOrderBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.model.MainHint
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("CheckResult", "NotifyDataSetChanged")
class MainWaitOrderAdapter(
    dataList: List<MainHint>,
    val bottomPopupView: BottomPopupView? = null
) :
    BaseCommonAdapter<MainHint>(R.layout.item_main_wait_order, dataList) {

    override fun convert(holder: BaseCommonViewHolder, item: MainHint) {
        // The cast relies on holders built from the item_main_wait_order layout that is passed to
        // the base adapter.
        val binding = holder.binding as ItemMainWaitOrderBinding
        binding.let {
            it.tvTitle.text = item.title
            it.tvContent.text = item.content
            it.tvButton.text = item.setting
            // A new drawable is built on every bind: main colour when clickable, grey otherwise.
            val drawable = if (item.canClick) {
                GradientDrawable().apply {
                    setColor(context.resources.getColor(R.color.main))
                }
            } else {
                GradientDrawable().apply {
                    setColor(context.resources.getColor(R.color.color_b3b3b3))
                }
            }
            // The eight values are x/y radius pairs for the four corners, all the same 5dp, so
            // every corner rounds evenly.
            drawable.cornerRadii = floatArrayOf(
                dp2px(5).toFloat(), dp2px(5).toFloat(),
                dp2px(5).toFloat(), dp2px(5).toFloat(),
                dp2px(5).toFloat(), dp2px(5).toFloat(),
                dp2px(5).toFloat(), dp2px(5).toFloat()
            )
            it.tvButton.isEnabled = item.canClick
            it.tvButton.background = drawable
            it.tvButton.throttleClicks {
                item.onClickListener.onClick(binding.tvButton)
                // The dismiss is limited to clickable hints, and nothing is dismissed when no
                // popup was supplied.
                if (item.canClick) bottomPopupView?.dismiss()
            }
            // The divider is hidden under the last row; with 3 items, only the item at index 2
            // gets GONE.
            it.vLine.visibility = if (data.indexOf(item) == data.size - 1) View.GONE else View.VISIBLE
        }
    }
}

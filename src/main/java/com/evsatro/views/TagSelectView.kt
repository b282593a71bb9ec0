/*
 * Shows tag items in a RecyclerView and leaves what a tap means to subclasses. renderView copies
 * the source items into dataList and calls checkChildSelectBean on each copy in order. It then
 * calls checkSelectIndexFinish and, if asked, doFirstCallback, and only after that builds the
 * layout manager and adapter. Each row is styled from its item's isSelect flag, so subclasses
 * change that flag and then redraw rows. Both taps and selectItem(pos) end in the abstract
 * selectItem hook.
 */
package com.evsatro.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewBinding
import com.example.runfastpeisong.databinding.ViewTagSingleSelectBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.util.throttleClicks

/*
* 单选或者多选公用选项卡
* */
abstract class TagSelectView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var isGrid = false
    private var rootBackgroundRes = R.color.transparent
    private val viewBinding: ViewTagSingleSelectBinding =
        ViewTagSingleSelectBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter holds this same list, so changes to its items appear once their rows are
     * redrawn.
     */
    internal val dataList = ArrayList<ItemSingleSelectBean>()

    private var doFirstSelect = false
    /**
     * Each render starts dataList anew from sourceList.
     */
    fun renderView(
        isGrid: Boolean,
        rootBackgroundRes: Int,
        sourceList: ArrayList<ItemSingleSelectBean>,
        doFirstSelect: Boolean = false,
    ) {
        this.doFirstSelect = doFirstSelect
        this.isGrid = isGrid
        this.rootBackgroundRes = rootBackgroundRes
        dataList.clear()
        // The hooks run before the adapter is set, so during a render they can only work on
        // dataList and their own state.
        checkSelectIndex(sourceList)
        // The grid has one column per item, which puts every item in a single row; the flexbox
        // layout wraps items onto new lines.
        viewBinding.rvTagSingleSelect.layoutManager =
            if (isGrid) GridLayoutManager(context, dataList.size) else FlexboxLayoutManager(
                context
            )
        viewBinding.rvTagSingleSelect.setBackgroundResource(rootBackgroundRes)
        viewBinding.rvTagSingleSelect.adapter =
            object : BaseCommonAdapter<ItemSingleSelectBean>(
                R.layout.item_tag_single_select_view,
                dataList
            ) {
                override fun convert(
                    holder: BaseCommonViewHolder,
                    item: ItemSingleSelectBean
                ) {
                    super.convert(holder, item)
                    val adapter = this
                    val viewBinding = holder.binding as ItemTagSingleSelectViewBinding
                    viewBinding.tvText.apply {
                        layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                            setMargins(
                                item.margin.start,
                                item.margin.top,
                                item.margin.end,
                                item.margin.bottom
                            )
                            // In a grid the tag fills its cell; in flexbox it is only as wide as
                            // its content.
                            width = if (isGrid) ViewGroup.LayoutParams.MATCH_PARENT else
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        setPadding(
                            item.padding.start, item.padding.top,
                            item.padding.end, item.padding.bottom
                        )
                        // Every style value here is chosen by isSelect, so flipping that flag and
                        // calling notifyItemChanged is enough to restyle a row.
                        textSize =
                            (if (item.isSelect) item.selectTextSize else item.unSelectTextSize).toFloat()
                        setBackgroundResource(if (item.isSelect) item.selectBGRes else item.unSelectBGRes)
                        setTextColor(
                            adapter.context.resources.getColor(
                                if (item.isSelect) item.selectTextColorRes else item.unSelectTextColorRes
                            )
                        )
                        text = item.text
                        typeface =  if(item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        minWidth = item.minWidth
                        // The position is looked up in dataList when the tap happens, as the index
                        // of the first entry equal to item.
                        throttleClicks {
                            selectItem(dataList.indexOf(item), item, adapter)
                        }
                    }
                }
            }
    }
    /**
     * Selects an item by position as if it had been tapped, and ignores -1 and positions past the
     * end. It needs renderView to have run first, because the adapter is read back from the
     * RecyclerView.
     */
    fun selectItem(pos: Int) {
        if (pos == -1 || pos >= dataList.size){
            return
        }
        val item = dataList[pos]
        @Suppress("UNCHECKED_CAST")
        var adapter = viewBinding.rvTagSingleSelect.adapter as BaseCommonAdapter<ItemSingleSelectBean>
        selectItem(pos, item, adapter)
    }
    private fun checkSelectIndex(sourceList: ArrayList<ItemSingleSelectBean>) {
        // Each item is copied into a new object, so the hooks can change its id and isSelect
        // without touching the caller's items.
        sourceList.forEachIndexed { itemPos, item ->
            val tempItem =  ItemSingleSelectBean(
                item.id,
                item.text,
                item.unSelectTextColorRes,
                item.selectTextColorRes,
                item.unSelectBGRes,
                item.selectBGRes,
                item.selectTextSize,
                item.unSelectTextSize,
                item.isBold,
                item.minWidth,
                item.margin,
                item.padding,
                item.isSelect
            )
            dataList.add(tempItem)
            checkChildSelectBean(itemPos, tempItem)
        }
        checkSelectIndexFinish(sourceList)
        if (doFirstSelect) {
            doFirstCallback()
        }
    }

    /**
     * Changes only the text of one item and redraws that row; if the position is out of range, the
     * exception is caught and printed and the list stays as it was.
     */
    fun notifyDataChangePos(pos: Int, text: String) {
        try {
            val item = dataList[pos]
            item.text = text
            viewBinding.rvTagSingleSelect.adapter?.notifyItemChanged(pos)
        }catch ( e : Exception){
            e.printStackTrace()
        }
    }
    /**
     * Called once after every item has been checked; by default it does nothing.
     */
    open fun checkSelectIndexFinish(sourceList: ArrayList<ItemSingleSelectBean>) {}
    open fun doFirstCallback() {}
    abstract fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectBean,
        adapter: BaseCommonAdapter<ItemSingleSelectBean>
    )

    /**
     * Called for each copied item in list order during a render, before checkSelectIndexFinish.
     */
    abstract fun checkChildSelectBean(itemPos: Int, item: ItemSingleSelectBean)
}

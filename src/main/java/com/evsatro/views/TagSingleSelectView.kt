/*
 * Tracks a single selected item across a tag list built by TagSelectView, keeping one position and
 * bean as the current choice. Each renderView resets that choice before handing the list to the
 * base class. During the build, checkChildSelectBean keeps only the first item already marked
 * selected, and checkSelectIndexFinish falls back to index 0. Taps then go through selectItem,
 * which moves the mark and reports it through onSelect.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet

import com.example.runfastpeisong.R
import com.evsatro.base.BaseCommonAdapter

class TagSingleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : TagSelectView(context, attrs) {

    /**
     * -1 means nothing is selected yet; the hooks below rely on this sentinel.
     */
    private var lastSelectPos = -1

    private var lastSelectItem: ItemSingleSelectBean? = null

    private var onSelect: ((Int, ItemSingleSelectBean?) -> Unit)? = null

    fun renderView(
        isGrid: Boolean,
        rootBackgroundRes: Int,
        sourceList: ArrayList<ItemSingleSelectBean>,
        doFirstSelect: Boolean = false,
        onSelect: ((Int, ItemSingleSelectBean?) -> Unit)? = null
    ) {
        // The callback and reset must be set before super.renderView, because the base class may
        // call the hooks and doFirstCallback while rendering.
        this.onSelect = onSelect
        // A new render drops the selection of the last one.
        lastSelectPos = -1
        lastSelectItem = null
        super.renderView(isGrid, rootBackgroundRes, sourceList, doFirstSelect)
    }

    /**
     * @param sourceList 选项数据列表。数据列表中需要设置默认选中的选项，例如：itemSelectBean.isSelect = true
     * @param doFirstSelect 是否进行默认（第一次）选中回调。是：第一次默认执行onSelect回调（默认选中第一个）；否：不返回回调。
     */
    fun renderView(
        sourceList: ArrayList<ItemSingleSelectBean>,
        doFirstSelect: Boolean = false, onSelect: ((Int, ItemSingleSelectBean?) -> Unit)? = null
    ) {
        this.onSelect = onSelect
        // A new render drops the selection of the last one.
        lastSelectPos = -1
        lastSelectItem = null
        super.renderView(false, R.color.transparent, sourceList, doFirstSelect)
    }

    /**
     * Clears the previous item and refreshes its row, then marks and refreshes the new one.
     * Tapping the already selected row marks it again and still fires onSelect.
     */
    override fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectBean,
        adapter: BaseCommonAdapter<ItemSingleSelectBean>
    ) {
        if (lastSelectPos != -1) {
            lastSelectItem?.isSelect = false
            adapter.notifyItemChanged(lastSelectPos)
        }
        selectItem.isSelect = true
        lastSelectItem = selectItem
        adapter.notifyItemChanged(selectPos)
        lastSelectPos = selectPos
        onSelect?.invoke(lastSelectPos, lastSelectItem)
    }

    override fun checkChildSelectBean(itemPos: Int, item: ItemSingleSelectBean) {
        // Only the first pre-marked item wins. If items 1 and 3 both arrive with isSelect true,
        // item 1 is kept and item 3 is cleared.
        if (lastSelectPos == -1 && item.isSelect) {
            item.isSelect = true
            lastSelectPos = itemPos
            lastSelectItem = item
        } else {
            item.isSelect = false
        }
    }

    override fun checkSelectIndexFinish(sourceList: ArrayList<ItemSingleSelectBean>) {
        // If nothing came pre-marked, the first item is chosen, so the list must not be empty in
        // that case.
        if (lastSelectPos == -1) {
            lastSelectPos = 0
            lastSelectItem = sourceList[0]
            lastSelectItem!!.isSelect = true
        }
    }

    /**
     * Reports whatever the hooks settled on, or index 0 when nothing was pre-marked.
     */
    override fun doFirstCallback() {
        onSelect?.invoke(lastSelectPos, lastSelectItem)
    }

}

/*
 * Tracks multi-selection over a list of ISelector items, with an optional select-all item, found
 * by the id "all", that excludes every other choice. itemInitData receives each item with its
 * position and builds two parallel lists, selected items and their positions, which later changes
 * keep index-aligned. selectItem toggles the tapped item, updates both lists and reports each
 * changed position through adapterNotifyPos. Whenever a handled tap leaves nothing selected,
 * checkNoSelectCondition falls back to the select-all item. changeAllBeansSelectStatus and
 * changeDataSelectStatus let outside code reset or sync the lists.
 */
package com.evsatro.controller

import com.velvefen.school.views.selectView.controller.base.BaseSelectViewController
import com.evsatro.controller.bean.ISelector

class MoreSelectController : BaseSelectViewController<MoreSelectController>() {

    companion object {
        const val SELECT_ALL_TYPE = "all"
    }

    /**
     * True while select-all is the active choice; items initialised after it are then forced
     * unselected, and tapping any other item first drops it.
     */
    private var isSelectAll = false
    private var selectAllItem: ISelector? = null

    // 全选Item在List里的位置
    private var selectAllItemPos: Int = -1
    /**
     * Set by the first item whose id is "all"; later items with that id have it blanked, so at
     * most one select-all item exists.
     */
    private var isHasSelectAll = false

    private val selectedItemISelectorList = arrayListOf<ISelector?>()
    /**
     * Parallel to the item list: entry i is the position of item i, so every removal must use the
     * same index in both lists.
     */
    val selectedItemSelectPosList = arrayListOf<Int>()

    fun getSelectedItemSelectBeanList(): ArrayList<ISelector?> = selectedItemISelectorList

    /**
     * When the select-all item arrives already selected, later items are forced unselected;
     * selected items initialised before it stay recorded.
     */
    override fun itemInitData(itemPos: Int, item: ISelector) {
        // 当前的Item有"全选"标志
        if (!isHasSelectAll && (item.id ?: "") == SELECT_ALL_TYPE) {
            isHasSelectAll = true
            selectAllItem = item
            selectAllItemPos = itemPos

            if (item.isSelect) {
                isSelectAll = true
                selectedItemSelectPosList.add(selectAllItemPos)
                selectedItemISelectorList.add(item)
            }
            return
        }

        // 之前的Item有"全选"标志
        if (isHasSelectAll && (item.id ?: "") == SELECT_ALL_TYPE) {
            // Blanking the id stops selectItem from treating this duplicate as the select-all
            // item.
            item.id = ""
        }

        if (isSelectAll) {
            item.isSelect = false
        }

        if (item.isSelect) {
            selectedItemISelectorList.add(item)
            selectedItemSelectPosList.add(itemPos)
        }
    }

    /**
     *  [有全选的情况下]没有[选中数据]触发默认选中全选Item
     *
     *  1. 有全选,即不会同时(或有可能只选择全选的Item)
     *  2. 有了全选,就必然会有没有选中的情况
     *  3. 全选默认打开(至少触发一次(如果全选的条目动态添加的同事出现全选,该条还是会默认选中))
     *
     */
    fun checkNoSelectCondition(adapterNotifyPos: (position: Int) -> Unit) {
        // 有全选标签(说明单独成一格)
        // 且没有选中数据
        // 默认走全选
        if (isHasSelectAll && selectedItemISelectorList.size == 0) {
            // selectAllItem is always set when isHasSelectAll is true, since itemInitData assigns
            // both together.
            isSelectAll = true
            selectAllItem?.isSelect = true
            selectedItemSelectPosList.add(selectAllItemPos)
            selectedItemISelectorList.add(selectAllItem!!)
            adapterNotifyPos(selectAllItemPos)
        }
    }

    override fun selectItem(
        selectPos: Int,
        selectItem: ISelector,
        adapterNotifyPos: (position: Int) -> Unit
    ) {
        // An interceptor returning true consumes the tap and leaves all state untouched.
        if (interceptorSelectItem?.invoke(selectPos, selectItem, this) == true) return
        // Tapping select-all clears every selection, and the check below then re-selects it, so
        // the result is select-all alone even if it was already on.
        if (selectItem.id == SELECT_ALL_TYPE) {
            clickSelectAll(adapterNotifyPos)
        } else {
            clickSelectOther(selectPos, selectItem, adapterNotifyPos)
        }
        // Runs after each handled tap: with items [all, A] and only A selected, tapping A empties
        // the lists, so select-all at position 0 is selected and notified.
        checkNoSelectCondition(adapterNotifyPos)
    }

    private fun clickSelectAll(adapterNotifyPos: (position: Int) -> Unit) {
        selectedItemISelectorList.forEachIndexed { index, iSelector ->
            iSelector?.isSelect = false
            adapterNotifyPos(selectedItemSelectPosList[index])
        }
        selectedItemISelectorList.clear()
        selectedItemSelectPosList.clear()
    }

    // 全选已处理
    private fun clickSelectOther(
        selectPos: Int,
        selectItem: ISelector,
        adapterNotifyPos: (position: Int) -> Unit
    ) {
        // Leaving select-all: it is removed from the lists and its position notified before the
        // tapped item toggles.
        if (isSelectAll) {
            clearOrAddOneItem(selectPos, selectAllItem!!, true)
            isSelectAll = false
            adapterNotifyPos(selectAllItemPos)
        }

        selectItem.isSelect = !selectItem.isSelect
        // After the toggle, a now-selected item is added and a now-unselected one removed, so the
        // lists follow the flag.
        clearOrAddOneItem(selectPos, selectItem, !selectItem.isSelect)
        adapterNotifyPos(selectPos)
    }

    private fun clearOrAddOneItem(selectPos: Int, selectItem: ISelector, isClearItem: Boolean) {
        if (isClearItem) {
            // One index lookup drives removal from both lists; an item not recorded is left
            // unchanged.
            val index = selectedItemISelectorList.indexOf(selectItem)
            if (index != -1) {
                selectItem.isSelect = false
                selectedItemISelectorList.remove(selectItem)
                selectedItemSelectPosList.removeAt(index)
            }
        } else {
            selectItem.isSelect = true
            selectedItemISelectorList.add(selectItem)
            selectedItemSelectPosList.add(selectPos)
        }
    }

    /**
     *  重置列表中可选项
     *
     *  即 选中的数据改变
     */
    fun changeAllBeansSelectStatus(data: List<ISelector>, selectStatus: Boolean) {
        // Rebuilds both lists with positions equal to indices in data; isCantSelect items are
        // skipped, and neither isSelectAll nor any notification is touched.
        selectedItemISelectorList.clear()
        selectedItemSelectPosList.clear()
        data.forEachIndexed { index, bean ->
            // 如果bean不能被选中 不要操作选中标签 选中标签不为true 即在相反的状态下 只有可能是未选中
            if (!bean.isCantSelect) {
                bean.isSelect = selectStatus
                if (selectStatus) {
                    selectedItemISelectorList.add(bean)
                    selectedItemSelectPosList.add(index)
                }
            }
        }
    }

    override fun changeDataSelectStatus(
        selectStatus: Boolean,
        selectPos: Int,
        selectItem: ISelector?,
        adapterNotifyPos: (position: Int) -> Unit
    ) {
        // Only the lists change here, not the item's isSelect flag; a position is notified only
        // when the lists actually change, so repeating a status does nothing.
        val selectIndex = selectedItemISelectorList.indexOf(selectItem)
        if (selectStatus) {
            if (selectIndex == -1) {
                selectedItemISelectorList.add(selectItem)
                selectedItemSelectPosList.add(selectPos)
                adapterNotifyPos(selectPos)
            }
        } else {
            if (selectIndex != -1) {
                selectedItemISelectorList.removeAt(selectIndex)
                selectedItemSelectPosList.removeAt(selectIndex)
                adapterNotifyPos(selectPos)
            }
        }
    }
}

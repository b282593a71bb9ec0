/*
 * Keeps at most one selected item, tracked as its position and object, with -1 and null meaning
 * none. itemInitData keeps the first item that arrives selected and clears the rest.
 * checkNoSelectCondition can then default to the first item. selectItem moves the selection on
 * each tap, reporting old and new positions through adapterNotifyPos.
 */
package com.evsatro.controller

import com.velvefen.school.views.selectView.controller.base.BaseSelectViewController
import com.evsatro.controller.bean.ISelector

class SingleSelectController : BaseSelectViewController<SingleSelectController>() {

    private var lastSelectPos = -1
    fun getSelectedItemSelectPos(): Int = lastSelectPos

    private var lastSelectItem: ISelector? = null
    fun getSelectedItemSelectBean(): ISelector? = lastSelectItem

    override fun selectItem(
        selectPos: Int,
        selectItem: ISelector,
        adapterNotifyPos: (position: Int) -> Unit
    ) {
        if (interceptorSelectItem?.invoke(selectPos, selectItem, this) == true) return

        // Tapping the selected item again clears and resets its flag, notifying its position
        // twice.
        if (lastSelectPos != -1) {
            lastSelectItem?.isSelect = false
            adapterNotifyPos(lastSelectPos)
        }

        selectItem.isSelect = true
        lastSelectItem = selectItem
        adapterNotifyPos(selectPos)
        lastSelectPos = selectPos
    }

    override fun itemInitData(itemPos: Int, item: ISelector) {
        if (lastSelectPos == -1 && item.isSelect) {
            item.isSelect = true
            lastSelectPos = itemPos
            lastSelectItem = item
        } else {
            item.isSelect = false
        }
    }

    fun checkNoSelectCondition(
        noSelectDefault: Boolean,
        sourceList: ArrayList<ISelector>
    ) {
        // Defaults to index 0 without any notification; an empty list leaves nothing selected.
        if (lastSelectPos == -1 && noSelectDefault) {
            if (sourceList.isNotEmpty()) {
                lastSelectPos = 0
                lastSelectItem = sourceList[0]
                lastSelectItem!!.isSelect = true
            }
        }
    }

    /**
     *  同步外部对某一项选中状态的修改
     */
    override fun changeDataSelectStatus(
        selectStatus: Boolean,
        selectPos: Int,
        selectItem: ISelector?,
        adapterNotifyPos: (position: Int) -> Unit
    ) {
        // Only the recorded position and item change here, never isSelect; status false for the
        // current position resets it to -1.
        if (selectPos == lastSelectPos) {
            // 相同选项的选中状态不同 则应取消选中 否则 选中当前
            lastSelectPos = if (selectStatus) selectPos else -1
            lastSelectItem = if (!selectStatus) null else selectItem
            adapterNotifyPos(selectPos)
        } else {
            if (selectStatus) {
                lastSelectPos = selectPos
                lastSelectItem = selectItem
            }
            adapterNotifyPos(selectPos)
        }
    }
}

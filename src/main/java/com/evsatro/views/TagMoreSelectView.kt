/*
 * Keeps a multi-select tag list in which an optional item with id "all" is exclusive with every
 * other item. renderView clears the state and passes the list to the base view, which calls
 * checkChildSelectBean on each copied item and then checkSelectIndexFinish. Taps come back through
 * selectItem. Two parallel lists hold the chosen positions and items. After each change the
 * select-all item is turned back on if nothing is chosen, so a list that has one never ends with
 * an empty selection.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import com.example.runfastpeisong.R
import com.evsatro.base.BaseCommonAdapter

class TagMoreSelectView(
    context: Context, attrs: AttributeSet?
) : TagSelectView(context, attrs) {

    private var isSelectAll = false
    private var isHasSelectAll = false
    private var selectAllItem: ItemSingleSelectBean? = null
    private var selectAllItemPos = -1
    /**
     * Kept parallel to selectedItemSelectBeanList: entry i is the adapter position of bean i, so
     * both lists must always be added to and removed from together.
     */
    private val selectedItemSelectPosList = ArrayList<Int>()
    private val selectedItemSelectBeanList = ArrayList<ItemSingleSelectBean>()

    /**
     * The lists passed here are this view's own lists, so later taps keep changing them.
     */
    var onSelect: ((selectPos: Int, selectPosList: ArrayList<Int>, selectBeanList: ArrayList<ItemSingleSelectBean>) -> Unit)? =
        null

    fun renderView(
        sourceList: ArrayList<ItemSingleSelectBean>,
        doFirstSelect: Boolean = false,
        onSelect: ((selectPos: Int, selectPosList: ArrayList<Int>, selectBeanList: ArrayList<ItemSingleSelectBean>) -> Unit)? = null
    ) {
        this.onSelect = onSelect
        // A new render drops the select-all state and the selection of the last one.
        isSelectAll = false
        isHasSelectAll = false
        selectAllItem = null
        selectAllItemPos = -1
        selectedItemSelectPosList.clear()
        selectedItemSelectBeanList.clear()
        super.renderView(
            false, R.color.transparent, sourceList, doFirstSelect
        )
    }

    override fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectBean,
        adapter: BaseCommonAdapter<ItemSingleSelectBean>
    ) {
        // After a render only the first select-all item keeps its id, so only that item reaches
        // clickSelectAll.
        if (selectItem.id == SELECT_ALL_TYPE) {
            clickSelectAll(adapter)
        } else {
            clickSelectOther(selectPos, selectItem, adapter)
        }
        // Example with [all, A] where only A is chosen: tapping A empties both lists, and this
        // step turns "all" back on, so the callback gets selectPos 1 with the position list [0].
        checkNoSelectCondition(adapter)
        onSelect?.invoke(selectPos, selectedItemSelectPosList, selectedItemSelectBeanList)
    }

    override fun checkChildSelectBean(itemPos: Int, item: ItemSingleSelectBean) {
        // Only the first "all" item acts as select-all; later ones lose that id
        if (!isHasSelectAll && (item.id ?: "") == SELECT_ALL_TYPE) {
            isHasSelectAll = true
            selectAllItem = item
            selectAllItemPos = itemPos
            // A preselected select-all item is recorded and returns early, and every later item is
            // then forced off; items before it keep their own state.
            if (item.isSelect) {
                isSelectAll = true
                selectedItemSelectPosList.add(selectAllItemPos)
                selectedItemSelectBeanList.add(item)
                return
            }
        }
        else if (isHasSelectAll && (item.id ?: "") == SELECT_ALL_TYPE) {
            item.id = ""
        }
        if (isSelectAll) {
            item.isSelect = false
        }
        if (item.isSelect) {
            selectedItemSelectBeanList.add(item)
            selectedItemSelectPosList.add(itemPos)
        }
    }

    override fun checkSelectIndexFinish(sourceList: ArrayList<ItemSingleSelectBean>) {
        checkNoSelectCondition()

    }

    private fun checkNoSelectCondition(adapter: BaseCommonAdapter<ItemSingleSelectBean>? = null){
        // Without a select-all item nothing happens here, so an empty selection is allowed.
        if (isHasSelectAll && this.selectedItemSelectBeanList.size == 0) {
            isSelectAll = true
            selectAllItem?.isSelect = true
            selectedItemSelectPosList.add(selectAllItemPos)
            selectedItemSelectBeanList.add(selectAllItem!!)
            adapter?.notifyItemChanged(selectAllItemPos)
        }
    }


    override fun doFirstCallback() {
        onSelect?.invoke(
            if (selectedItemSelectPosList.isEmpty()) -1 else selectedItemSelectPosList.last(),
            selectedItemSelectPosList,
            selectedItemSelectBeanList
        )
    }

    /**
     * Turns off and redraws every chosen item, including the select-all item itself if it is
     * chosen. selectItem then calls checkNoSelectCondition, which chooses that item again, so
     * tapping "all" always leaves it as the only choice.
     */
    private fun clickSelectAll(adapter: BaseCommonAdapter<ItemSingleSelectBean>) {
        var selectPos = 0
        selectedItemSelectBeanList.forEach {
            it.isSelect = false
            adapter.notifyItemChanged(selectedItemSelectPosList[selectPos])
            selectPos++
        }
        selectedItemSelectPosList.clear()
        selectedItemSelectBeanList.clear()
    }


    private fun clickSelectOther(
        selectPos: Int,
        selectItem: ItemSingleSelectBean,
        adapter: BaseCommonAdapter<ItemSingleSelectBean>
    ) {
        // Choosing any other item first removes the select-all item from both lists and redraws
        // its row.
        if (isSelectAll) {
            clearOrAddOneItem(selectPos, selectAllItem!!, true)
            isSelectAll = false

            adapter.data
            adapter.notifyItemChanged(selectAllItemPos)
        }
        // The flag is flipped first, so the clear argument is true when the item has just been
        // turned off and false when it has just been turned on.
        selectItem.isSelect = !selectItem.isSelect
        clearOrAddOneItem(selectPos, selectItem, !selectItem.isSelect)
        adapter.notifyItemChanged(selectPos)
    }

    /**
     * Removes by the bean's index so that its matching position goes too; clearing an item that is
     * not in the lists changes nothing.
     */
    private fun clearOrAddOneItem(
        selectPos: Int,
        selectItem: ItemSingleSelectBean,
        isClearItem: Boolean
    ) {
        if (isClearItem) {
            val index = selectedItemSelectBeanList.indexOf(selectItem)
            if (index != -1) {
                selectItem.isSelect = false
                selectedItemSelectBeanList.remove(selectItem)
                selectedItemSelectPosList.removeAt(index)
            }
        } else {
            selectItem.isSelect = true
            selectedItemSelectBeanList.add(selectItem)
            selectedItemSelectPosList.add(selectPos)
        }
    }

    companion object {
        const val SELECT_ALL_TYPE = "all"
    }
}

/*
 * Builds one ItemSingleSelectBean with fixed spacing and leaves the selected flag to the caller.
 */
package com.evsatro.normalMode.activities.main

import com.evsatro.util.dp2px
import com.evsatro.views.ItemSingleSelectBean

/**
 * One tag of the order-list filters and tab strips (全部 / 已出餐 / 群抢单 ...), in the tag views'
 * default white and main-colour styles; id is what the list sends or switches on.
 */
fun createSelectViewBean(id: String, text: String, isSelect: Boolean): ItemSingleSelectBean {
    // Only the end margin is non-zero, so the gap falls after each tag and there is none before
    // the first.
    return ItemSingleSelectBean(
        id = id,
        text = text,
        margin = ItemSingleSelectBean.ViewMarginPadding(start = 0, end = 10.dp2px(), top = 0, bottom = 0),
        padding = ItemSingleSelectBean.ViewMarginPadding(12.dp2px(), 4.dp2px()),
        isSelect = isSelect
    )
}

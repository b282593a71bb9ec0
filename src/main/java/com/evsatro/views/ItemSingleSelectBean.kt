/*
 * Holds one selectable item's id and label, along with the text color, background, text size, bold
 * flag and spacing for the selected and unselected states; isSelect chooses which set applies.
 */
package com.evsatro.views

import com.example.runfastpeisong.R

class ItemSingleSelectBean(
    var id: String? =  "",
    var text: String? = "",
    val unSelectTextColorRes: Int = R.color.color_666666,
    val selectTextColorRes: Int = R.color.color_ffffff,
    val unSelectBGRes: Int = R.drawable.bg_corner_5dp_white,
    val selectBGRes: Int = R.drawable.bg_corner_5dp_main,
    val selectTextSize: Int = 12,
    val unSelectTextSize: Int = 12,
    val isBold: Boolean = false,
    val minWidth: Int = 0,
    val margin: ViewMarginPadding =  ViewMarginPadding(),
    val padding: ViewMarginPadding =  ViewMarginPadding(),
    var isSelect: Boolean = false,
) {

    class ViewMarginPadding(
        var start: Int = 0,
        var end: Int = 0,
        var top: Int = 0,
        var bottom: Int = 0,
    ) {
        /**
         * Copies horizontal into start and end and vertical into top and bottom, so (8, 4) gives
         * start 8, end 8, top 4, bottom 4.
         */
        constructor(horizontal: Int, vertical: Int) : this(
            start = horizontal,
            end = horizontal,
            top = vertical,
            bottom = vertical,
        )
    }


}

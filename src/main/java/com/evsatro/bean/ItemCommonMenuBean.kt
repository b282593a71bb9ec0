/*
 * Holds a menu row's title and content text, plus a color resource for each that defaults to the
 * same color.
 */
package com.evsatro.bean

import com.example.runfastpeisong.R

class ItemCommonMenuBean @JvmOverloads constructor(
    var title: String? = null,
    var titleColorRes: Int? = R.color.color_323233,
    var content: String? = null,
    var contentColorRes: Int? = R.color.color_323233
)

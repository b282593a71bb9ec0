/*
 * Plain function form of the TextView extension createSpannerString, passing every argument
 * through unchanged, with hasLine false and click null by default.
 */
package com.evsatro.util

import android.widget.TextView

/**
 * createSpannerString(textView, ...), the same as textView.createSpannerString(...): shows content
 * in the TextView with spannerString highlighted in colorRes and clickable.
 */
fun createSpannerString(
    textView: TextView,
    content: String,
    spannerString: String,
    hasLine: Boolean = false,
    colorRes: Int,
    click: (() -> Unit)? = null,
) {
    textView.createSpannerString(content, spannerString, hasLine, colorRes, click)
}

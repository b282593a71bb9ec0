/*
 * Builds SpannableStrings in which the first occurrence of a substring is colored, optionally
 * underlined and clickable. The TextView extension delegates to the String extension, which wraps
 * the text and calls indexAndAddClick. addSpanString reuses indexAndAddClick to add more spans to
 * an existing SpannableString.
 */
package com.evsatro.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 创建高亮的 spanner
 * TextView
 * @param content String 指代内容
 * @param spannerString String 需要高亮的内容
 * @param colorRes Int 高亮颜色的资源 id
 * @receiver TextView
 */

fun TextView.createSpannerString(
    content: String,
    spannerString: String,
    hasLine: Boolean = false,
    colorRes: Int,
    click:(() -> Unit)? = null,
) {
    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; a transparent
    // highlight hides the pressed background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = content.createSpannerString(context, spannerString,hasLine, colorRes, click)
}

fun String.createSpannerString(
    context: Context,
    spannerString: String,
    hasLine: Boolean = false,
    colorRes: Int,
    click:(() -> Unit)? = null,
) = SpannableString(this).apply {
    indexAndAddClick(context,this, spannerString,hasLine, colorRes, click)
}

fun indexAndAddClick(
    context: Context,
    spannableString: SpannableString,
    string: String,
    hasLine: Boolean = false,
    colorRes: Int,
    click:(() -> Unit)? = null,
) {
    // Only the first match is styled; if the substring is absent, nothing changes. Example: "Read
    // terms" with "terms" gives index 5 and spans 5 to 10.
    val index = spannableString.indexOf(string)
    if (index != -1) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The color is resolved from colorRes at each draw, overriding the default link
                // color.
                ds.color = context.resources.getColor(colorRes)
                ds.isUnderlineText = hasLine
            }
        }, index, index + string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}

fun SpannableString.addSpanString(
    context: Context,
    spannerString: String,
    hasLine: Boolean = false,
    colorRes: Int,
    click:(() -> Unit)? = null,
) = apply {
    indexAndAddClick(context,this, spannerString, hasLine, colorRes, click)
}

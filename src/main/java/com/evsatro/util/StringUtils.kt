/*
 * Small String extensions: show the string as a toast, copy it to the clipboard as plain text, and
 * swap ASCII colons for full-width ones.
 */
package com.evsatro.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun String.shortToast() {
    ToastUtils.toast(this)
}

fun String.copyClipBoard(context: Context): Boolean {
    var res = false
    try {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("Name", this)
        cmb?.setPrimaryClip(mClipData)
        res = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}

fun String.replaceColon(): String {
    // Example: "a:b" becomes "a：b".
    return this.replace(":", "：")
}

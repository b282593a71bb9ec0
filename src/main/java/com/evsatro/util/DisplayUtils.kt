/*
 * Reads screen size and density from Resources.getSystem(), so it needs no Context and no init;
 * the values describe the whole display, not one window.
 */
package com.evsatro.util

import android.content.res.Resources

/**
 * 屏幕尺寸（像素）
 */
object DisplayUtils {

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Same as getScreenWidth(), for callers that read it as a property.
     */
    val screenWidth: Int
        @JvmName("screenWidth") get() = getScreenWidth()
}

/**
 * dp 转 px，四舍五入。For example 15dp on a density-2 screen gives 30 px.
 */
fun dp2px(dp: Int): Int {
    // Rounds half up by adding 0.5 before truncating, as CommonUtils.dp2px does, but with the
    // system density instead of the app Context's.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * 15.dp2px()
 */
@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

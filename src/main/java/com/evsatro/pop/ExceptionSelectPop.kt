/*
 * Shows a list of exception types through XPopup. The popup view receives this object, and reads
 * data and itemClct from it.
 */
package com.evsatro.pop

import android.content.Context
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.pop.common.BasePop
import com.lxj.xpopup.XPopup

/**
 * 异常类型选择: a bottom list of exception types (ExceptionSelectPopup draws it). A tap hands the type
 * and the popup to itemClct, which dismisses it; without itemClct a tap only closes the list.
 */
class ExceptionSelectPop(
    override val context: Context,
    val data: MutableList<ItemExceptionBean>,
    val itemClct: ((item: ItemExceptionBean, pop: ExceptionSelectPopup) -> Unit)? = null
) : BasePop(context) {

    /**
     * Each call builds and shows a new popup over a dimmed background, which a tap outside closes.
     */
    fun show() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(ExceptionSelectPopup(this, context))
            .show()
    }
}

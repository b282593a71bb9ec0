/*
 * Selection controller whose item setup and selection callbacks do nothing, so neither initial
 * data nor taps change any item's selected flag or send position notifications.
 */
package com.evsatro.controller

import com.velvefen.school.views.selectView.controller.base.BaseSelectViewController
import com.evsatro.controller.bean.ISelector

class EmptyController : BaseSelectViewController<EmptyController>() {

    override fun itemInitData(itemPos: Int, item: ISelector) {

    }

    override fun selectItem(
        selectPos: Int,
        selectItem: ISelector,
        adapterNotifyPos: (position: Int) -> Unit
    ) {

    }
}

package com.velvefen.school.views.selectView.controller.base

import com.evsatro.controller.bean.ISelector

/**
 * Base for select-view controllers; T is the data type handed to the optional select interceptor
 * alongside the clicked position and item.
 */
abstract class BaseSelectViewController<T> {
    abstract fun itemInitData(itemPos: Int, item: ISelector)
    open fun changeDataSelectStatus(selectStatus: Boolean, selectPos: Int, selectItem: ISelector?, adapterNotifyPos: (Int) -> Unit) {}
    abstract fun selectItem(selectPos: Int, selectItem: ISelector, adapterNotifyPos: (Int) -> Unit)
    /**
     * Optional hook; a true result vetoes a selection, and the controllers' selectItem asks it
     * first. Null means no interceptor is set.
     */
    protected var interceptorSelectItem: ((selectPos: Int, selectItem: ISelector, data: T) -> Boolean)? = null
        private set
    fun setInterceptorSelectItem(interceptorSelectItem: ((selectPos: Int, selectItem: ISelector, data: T) -> Boolean)?) {
        this.interceptorSelectItem = interceptorSelectItem
    }
}

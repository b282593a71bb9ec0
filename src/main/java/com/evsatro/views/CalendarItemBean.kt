/*
 * Base calendar cell holding week and display text, which subclasses may override, plus the id and
 * selection flags that ISelector declares.
 */
package com.evsatro.views

import com.evsatro.controller.bean.ISelector

open class CalendarItemBean(
    open val week: WeekEnum? = null,
    open val showText: String = "",
    override var id: String = "",
    override var isCantSelect: Boolean = false,
    override var isSelect: Boolean = false
) : ISelector

/*
 * Weekday header cell carrying its week value and label.
 */
package com.evsatro.views

class CalendarWeekBean(
    override val week: WeekEnum? = null,
    override val showText: String = ""
) : CalendarItemBean(week, showText)

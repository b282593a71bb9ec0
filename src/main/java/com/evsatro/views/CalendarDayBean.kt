/*
 * Holds one calendar day cell's date parts, date string, today flag and an optional sign image
 * resource that can be reassigned.
 */
package com.evsatro.views

class CalendarDayBean(
    val day: Int = 0,
    val month: Int = 0,
    val year: Int = 0,
    val date: String = "",
    val isToday: Boolean = false,
    var signImgRes: Int? = null,
    override val week: WeekEnum? = null,
    override val showText: String = ""
) : CalendarItemBean()

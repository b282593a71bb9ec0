/*
 * Date helpers that format and parse with SimpleDateFormat patterns in the default time zone, and
 * that find the first and last day of a date's month.
 */
package com.evsatro.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Date.yyyymmddFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(this)
}

fun Date.yyyymmddhhmmssFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this)
}

fun String.parseyyyyMMddDate(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd").parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        // Text that cannot be parsed yields null instead of throwing.
        null
    }
}

/**
 * Keeps the time of day, so 2024-02-15 10:30 gives 2024-02-01 10:30 and 2024-02-29 10:30.
 */
fun Date.getFirstAndLastDayOfMonth(): Pair<Date, Date> {
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    val minDay = cal.getActualMinimum(Calendar.DATE)
    val maxDay = cal.getActualMaximum(Calendar.DATE)
    cal[Calendar.DATE] = minDay
    val first: Date = cal.time
    cal[Calendar.DATE] = maxDay
    val last: Date = cal.time
    return Pair(first, last)
}

/*
 * Maps day numbers 0 to 6, counted from Sunday, to weekdays and back.
 */
package com.evsatro.views

enum class WeekEnum {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    companion object {
        fun getEnumByNumber(num: Int) = values()[num]

        fun getNumByIn2Sunday(inEnum: WeekEnum) = inEnum.ordinal

    }

}

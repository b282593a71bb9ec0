/*
 * Maps insurance status string keys to enum constants, each paired with a display label.
 */
package com.evsatro.enums

enum class InsureEnum(val key: String, val value: String) {
    INSURED("-1", "已参保"),
    STAY_INSURE("0", "待参保"),
    UN_INSURE("1", "未参保"),
    UN_JOIN("16", "未加入"),
    FAIL_INSURE("8", "投保失败"),
    BALANCE_INSURE("32", "投保失败"),
    TEAM_NO_OPEN("", "未加入");

    companion object {
        /**
         * A null or unmatched key returns TEAM_NO_OPEN; for example "8" gives FAIL_INSURE and "5"
         * gives TEAM_NO_OPEN.
         */
        fun getEnum4Key(key: String?): InsureEnum {
            return values().find { it.key == (key ?: "") } ?: TEAM_NO_OPEN
        }
    }
}

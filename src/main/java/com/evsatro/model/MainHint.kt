package com.evsatro.model

import android.view.View

/**
 * Immutable holder for a hint: a numeric type, three text fields, a clickability flag and a click
 * listener. As a data class, its equality and hashCode also take the listener into account.
 */
data class MainHint(
    val type: Int,
    val title: String,
    val content: String,
    val setting: String,
    val canClick: Boolean,
    val onClickListener: View.OnClickListener
) {
    /**
     * Values for type, numbered 0 through 8 with no gaps; the constructor does not check that type
     * is one of them.
     */
    companion object {
        //审核失败
        const val TYPE_AUDIT = 0

        //参保失败
        const val TYPE_INSURANCE = 1

        const val TYPE_FAIL_NOTIFY = 2

        //检查商家所在位置
        const val TYPE_CHECK_LOCATION = 3

        const val TYPE_NO_LOCATION = 4

        //安心闪保约束
        const val TYPE_CONSTRAINT_SAFEGUARD_GOLD = 5

        // 实名认证
        const val TYPE_CONSTRAINT_AUTONYM = 6

        const val TYPE_CONSTRAINT_INSURANCE = 7

        const val TYPE_UN_PAY_INSURANCE = 8
    }
}

/*
 * Holds a shared numeric response code that InsuranceInterceptor matches against the JSON code
 * field.
 */
package com.evsatro.global

object ErrorCode {
    // 实名认证失败错误码
    const val VERIFIED_FAIL = 314
}

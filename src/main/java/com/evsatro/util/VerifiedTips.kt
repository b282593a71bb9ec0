/*
 * Plain function form of the Context extension showVerifiedNameCommonTips, passing context
 * through.
 */
package com.evsatro.util

import android.content.Context

/**
 * showVerifiedNameCommonTips(context), the same as context.showVerifiedNameCommonTips(): the
 * "real-name verification not done" prompt.
 */
fun showVerifiedNameCommonTips(context: Context) {
    context.showVerifiedNameCommonTips()
}

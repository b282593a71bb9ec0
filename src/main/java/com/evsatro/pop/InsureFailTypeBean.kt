/*
 * Insurance type entry that also carries a purchase action callback.
 */
package com.evsatro.pop

import android.content.Context

class InsureFailTypeBean(
    override val context: Context,
    override val type: String,
    val toBuy: () -> Unit
) : InsureTypeShowBean(context, type)

/*
 * Extends InsureTypeShowBean with callbacks for buying and for dismissal.
 */
package com.evsatro.pop

import android.content.Context

class BuyInsureTypeBean(
    override val context: Context,
    override val type: String,
    val toBuy: () -> Unit,
    val dismissListener: () -> Unit
) : InsureTypeShowBean(context, type)

package com.evsatro.pop

import android.content.Context

/**
 * What InsureTypePop shows: the context to show it in and its type (InsureTypePop.TYPE_BUY_INSURE
 * or TYPE_INSURE_FAIL). Each type has a subclass carrying that type's callbacks.
 */
open class InsureTypeShowBean(
    open val context: Context,
    open val type: String
)

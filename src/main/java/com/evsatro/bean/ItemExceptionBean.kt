package com.evsatro.bean

/**
 * One exception type offered in the exception picker popup; text is what the row shows.
 */
class ItemExceptionBean(
    var text: String? = null
)

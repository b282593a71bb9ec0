/*
 * Converts one server response's data object into a MainMarkNumEvent by reading an array by
 * position.
 */
package com.evsatro.normalMode.activities.main

import com.alibaba.fastjson.JSONObject
import com.evsatro.event.MainMarkNumEvent

/**
 * Badge counts from a response's data: order_stat lists them in the event's order, 群抢单,
 * 指派单, 新任务, 待取单, 配送中 (e.g. ["3","1","4","2","5"]). A missing data, order_stat or
 * entry gives null, which leaves that badge as it is.
 */
fun createMainMarkNumEventBean(data: JSONObject?): MainMarkNumEvent {
    // A failure to read order_stat as an array, such as a value of another type, is swallowed and
    // treated like a missing array.
    val stat = try {
        data?.getJSONArray("order_stat")
    } catch (e: Exception) {
        null
    }

    // Example: a two-entry array such as ["3","1"] fills only the first two fields and leaves the
    // last three null.
    fun count(index: Int): String? = if (stat != null && index < stat.size) stat.getString(index) else null

    return MainMarkNumEvent(count(0), count(1), count(2), count(3), count(4))
}

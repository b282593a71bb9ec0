package com.evsatro.event

/**
 * 刷新消息条目数量事件
 */
class MainRefreshMessageNumEvent(
    val pos: Int,
    val num: Int
)

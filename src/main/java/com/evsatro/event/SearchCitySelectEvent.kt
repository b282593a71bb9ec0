package com.evsatro.event

/**
 * 选择搜索城市事件
 */
class SearchCitySelectEvent(val selectCity: String)

/*
 * Event object that holds a fastjson JSONObject response as a read-only property.
 */
package com.evsatro.event

import com.alibaba.fastjson.JSONObject

class InsuranceFailEvent(val response: JSONObject) // 参保失败事件

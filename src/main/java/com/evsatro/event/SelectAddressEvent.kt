package com.evsatro.event

/**
 * 选择地址事件: the place picked on the address search screen.
 */
class SelectAddressEvent(val address: String, val latitude: Double, val longitude: Double)

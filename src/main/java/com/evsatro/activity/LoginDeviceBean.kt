/*
 * Holds one login device record; every field may be null.
 */
package com.evsatro.activity

data class LoginDeviceBean(
    val device_id: String?,
    val device_name: String?,
    val device_model: String?,
    val time: String?
)

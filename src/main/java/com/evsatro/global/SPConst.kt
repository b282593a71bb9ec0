/*
 * Holds three string key constants, one per permission type, used as stored preference keys.
 */
package com.evsatro.global

/**
 * sp key常量
 */
object SPConst {

    // 是否首次请求权限
    const val FIRST_CAMERA_PERMISSION = "camera_permission"
    const val FIRST_LOCATION_PERMISSION = "location_permission"
    const val FIRST_STORAGE_PERMISSION = "storage_permission"

}

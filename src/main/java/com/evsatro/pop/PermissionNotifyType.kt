/*
 * Lists the permissions that have a usage banner, each with its stored-flag key.
 */
package com.evsatro.pop

enum class PermissionNotifyType(val value: String) {

    LOCATION("location_permission"),
    CAMERA("camera_permission"),
    STORAGE("storage_permission")
}

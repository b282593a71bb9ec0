/*
 * One list row: either a city name with its last-in-group flag, or a divider.
 */
package com.evsatro.searchAddress

class SearchAddressCityBean (val type: String, val name: String = "", val isLast: Boolean = false) {
    companion object{
        const val TYPE_NAME = "type_name"
        const val TYPE_DRIVE = "type_drive"
    }
}

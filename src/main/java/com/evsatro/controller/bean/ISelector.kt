/*
 * Contract for items that carry an id and two mutable boolean flags, isSelect and isCantSelect.
 */
package com.evsatro.controller.bean

interface ISelector {
    var id: String
    var isSelect: Boolean
    var isCantSelect: Boolean
}

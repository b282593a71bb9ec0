/*
 * One group from the server: an optional title and its city names.
 */
package com.evsatro.searchAddress

class SearchAddressCityResult(val title: String?, val lists: ArrayList<String>)

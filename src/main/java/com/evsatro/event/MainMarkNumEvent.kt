/*
 * Event holding five nullable count values, each kept as a String rather than a number.
 */
package com.evsatro.event

class MainMarkNumEvent(val groupsOrderCount: String?, val assignOrderCount: String?,
                       val newOrderCount: String?, val waitOrderCount: String?,
                       val sendOrderCount: String?)

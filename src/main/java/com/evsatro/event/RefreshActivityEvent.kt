package com.evsatro.event

/**
 * Asks the open screen of the given activity class to reload its data.
 */
class RefreshActivityEvent(val activityClass: Class<*>)

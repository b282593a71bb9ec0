package com.evsatro.event

/**
 * Asks the open screen of the given activity class to close itself.
 */
class CloseActivityEvent(val activityClass: Class<*>)

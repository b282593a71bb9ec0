/*
 * Marker event with no properties; receivers react to its class alone.
 */
package com.evsatro.event

class ReScanEvent

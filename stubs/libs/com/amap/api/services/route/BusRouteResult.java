/* Stand-in for the AMap search SDK (com.amap.api.services.route.BusRouteResult), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

/** Never produced by the stand-in (the app asks for no bus routes). */
public class BusRouteResult extends RouteResult {
}

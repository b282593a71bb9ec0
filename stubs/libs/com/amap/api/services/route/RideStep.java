/* Stand-in for the AMap search SDK (com.amap.api.services.route.RideStep), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

/**
 * One straight leg of a stand-in route.
 */
public class RideStep extends RouteStep {
}

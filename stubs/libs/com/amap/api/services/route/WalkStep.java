/* Stand-in for the AMap search SDK (com.amap.api.services.route.WalkStep), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

/**
 * One straight leg of a stand-in route.
 */
public class WalkStep extends RouteStep {
}

/* Stand-in for the AMap search SDK (com.amap.api.services.route.DriveStep), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * One straight leg of a stand-in route, with its traffic.
 */
public class DriveStep extends RouteStep {
    private final List<TMC> tmcs = new ArrayList<>();

    public List<TMC> getTMCs() {
        return tmcs;
    }
}

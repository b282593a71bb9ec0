/* Stand-in for the AMap search SDK (com.amap.api.services.route.RideRouteResult), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult extends RouteResult {
    private List<RidePath> paths = new ArrayList<>();
    private RouteSearch.RideRouteQuery query;

    public List<RidePath> getPaths() {
        return paths;
    }

    public void setPaths(List<RidePath> paths) {
        this.paths = paths;
    }

    public void setRideQuery(RouteSearch.RideRouteQuery query) {
        this.query = query;
    }
}

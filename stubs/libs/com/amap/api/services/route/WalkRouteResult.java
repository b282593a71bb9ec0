/* Stand-in for the AMap search SDK (com.amap.api.services.route.WalkRouteResult), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private List<WalkPath> paths = new ArrayList<>();
    private RouteSearch.WalkRouteQuery query;

    public List<WalkPath> getPaths() {
        return paths;
    }

    public void setPaths(List<WalkPath> paths) {
        this.paths = paths;
    }

    public void setWalkQuery(RouteSearch.WalkRouteQuery query) {
        this.query = query;
    }
}

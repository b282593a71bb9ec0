/* Stand-in for the AMap search SDK (com.amap.api.services.route.DriveRouteResult), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private List<DrivePath> paths = new ArrayList<>();
    private RouteSearch.DriveRouteQuery query;

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
        this.paths = paths;
    }

    public void setDriveQuery(RouteSearch.DriveRouteQuery query) {
        this.query = query;
    }
}

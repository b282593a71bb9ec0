/* Stand-in for the AMap search SDK (com.amap.api.services.route.RidePath), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RidePath extends Path {
    private List<RideStep> steps = new ArrayList<>();

    public List<RideStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RideStep> steps) {
        this.steps = steps;
    }
}

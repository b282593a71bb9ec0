/*
 * Draws a WalkPath through RouteOverlay by joining the points of all steps, in step order, into a
 * single polyline. There are no per-step markers. The path must be non-null.
 */
package com.evsatro.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * 步行路线图层: draws a walking path as one green line through all its steps.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.walkPath = path;
    }

    @Override
    protected void addRoute() {
        PolylineOptions options = new PolylineOptions().width(18f).color(Color.parseColor("#6DB74D"));
        for (WalkStep step : walkPath.getSteps()) {
            // addAll appends, so each step's end joins the next step's start. A path with no steps
            // yields a line with no points.
            options.addAll(toLatLngs(step.getPolyline()));
        }
        addPolyline(options);
    }
}

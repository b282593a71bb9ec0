/*
 * Draws a DrivePath on an AMap through the RouteOverlay helpers, which record each line and marker
 * so removeFromMap can take them off again. addRoute walks the steps in order. Each step becomes
 * one default line or, in colourful mode when the step has traffic sections, one line per section
 * coloured by its status. Step markers and via-point markers are added in the same pass. The two
 * setters are read only while drawing, so they must be called before addToMap.
 */
package com.evsatro.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.example.runfastpeisong.R;

import java.util.List;

/**
 * 驾车路线图层: draws a driving path step by step, optionally coloured by traffic (TMC) and with a
 * marker at the start of each step.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private static final float LINE_WIDTH = 18f;
    private static final int COLOR_DEFAULT = Color.parseColor("#537EDC");

    private final DrivePath drivePath;
    /**
     * Via points of the route; drawn as plain markers when given.
     */
    private final List<LatLonPoint> throughPoints;
    /**
     * Defaults: step markers on, traffic colouring off.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = false;

    /**
     * path must be non-null because addRoute reads its steps; throughPoints may be null.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(context, aMap, start, end);
        this.drivePath = path;
        this.throughPoints = throughPoints;
    }

    /**
     * Whether each step's start gets a marker.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否用颜色展示交通拥堵情况
     */
    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    @Override
    protected void addRoute() {
        for (DriveStep step : drivePath.getSteps()) {
            List<TMC> tmcs = step.getTMCs();
            // A step without traffic data falls back to the plain line even in colourful mode, so
            // the route has no gaps. For example, steps A (two TMCs) and B (none) give two
            // coloured lines and one default line.
            if (colorfulLine && tmcs != null && !tmcs.isEmpty()) {
                for (TMC tmc : tmcs) {
                    addPolyline(new PolylineOptions().addAll(toLatLngs(tmc.getPolyline()))
                            .width(LINE_WIDTH).color(trafficColor(tmc.getStatus())));
                }
            } else {
                addPolyline(new PolylineOptions().addAll(toLatLngs(step.getPolyline()))
                        .width(LINE_WIDTH).color(COLOR_DEFAULT));
            }
            // The empty check keeps get(0) from throwing on a step with no points.
            if (nodeIconVisible && !step.getPolyline().isEmpty()) {
                addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_car)));
            }
        }
        // Via points get a title but no icon, so they use the map's default marker.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点"));
            }
        }
    }

    /**
     * Line colour of a traffic status: 畅通 green, 缓行 yellow, 拥堵 red, 严重拥堵 dark red, else the
     * default blue.
     */
    private static int trafficColor(String status) {
        // A string switch on null would throw NullPointerException, so null is handled first.
        if (status == null) {
            return COLOR_DEFAULT;
        }
        // Matching is exact, so any other status text falls to the default colour.
        switch (status) {
            case "畅通":
                return Color.parseColor("#2BB24C");
            case "缓行":
                return Color.parseColor("#F5C12F");
            case "拥堵":
                return Color.parseColor("#E8443A");
            case "严重拥堵":
                return Color.parseColor("#9C1F1B");
            default:
                return COLOR_DEFAULT;
        }
    }
}

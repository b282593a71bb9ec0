/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Polyline): only the members this app calls. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A line kept by the map (drawn by nobody).
 */
public final class Polyline {
    private static int nextId = 1;

    private final AMap map;
    private final String id;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by {@link AMap#addPolyline(PolylineOptions)}. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.id = "Polyline" + (nextId++);
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        map.removePolyline(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}

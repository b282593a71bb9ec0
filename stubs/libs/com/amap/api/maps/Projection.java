/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.Projection): only the members this app calls. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Screen pixels of the map view against coordinates: a plain linear projection around the camera.
 * The camera target sits on the map's centre point; at zoom z one degree is 256 * 2^z / 360 pixels
 * both ways (bearing and tilt are not applied).
 */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Same scale at every latitude, unlike the SDK's Web Mercator map, where north-south pixels
     * per degree grow away from the equator.
     */
    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        Point center = map.centerPoint();
        double scale = pixelsPerDegree(camera.zoom);
        double x = center.x + (latLng.longitude - camera.target.longitude) * scale;
        double y = center.y - (latLng.latitude - camera.target.latitude) * scale;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        Point center = map.centerPoint();
        double scale = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - center.y) / scale,
                camera.target.longitude + (point.x - center.x) / scale);
    }
}

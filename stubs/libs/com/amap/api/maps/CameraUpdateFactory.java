/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): only the members this app calls. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition camera) {
        return new CameraUpdate((map, current) -> new CameraPosition(camera.target, AMap.clampZoom(camera.zoom), camera.tilt, camera.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((map, current) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    /** Moves the centre only, keeping zoom, tilt and bearing. */
    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((map, current) -> new CameraPosition(current.target, AMap.clampZoom(current.zoom + amount), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * Fits the bounds into the map view less the given padding (pixels): the largest zoom at which
     * they fit, with their middle in the middle of the padded area. Before the view has a size the
     * zoom is kept and only the middle is used.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate((map, current) -> {
            LatLng middle = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            int width = map.viewWidth() - paddingLeft - paddingRight;
            int height = map.viewHeight() - paddingTop - paddingBottom;
            if (width <= 0 || height <= 0) {
                return new CameraPosition(middle, current.zoom, current.tilt, current.bearing);
            }
            double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
            double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
            double zoom = AMap.MAX_ZOOM;
            if (spanLng > 0) {
                zoom = Math.min(zoom, log2(width * 360.0 / (256 * spanLng)));
            }
            if (spanLat > 0) {
                zoom = Math.min(zoom, log2(height * 360.0 / (256 * spanLat)));
            }
            float fitted = AMap.clampZoom((float) zoom);
            // The camera target is the point on the map's centre point; the bounds' middle goes to
            // the middle of the padded area instead.
            double scale = Projection.pixelsPerDegree(fitted);
            Point center = map.centerPoint();
            double areaX = paddingLeft + width / 2.0;
            double areaY = paddingTop + height / 2.0;
            LatLng target = new LatLng(middle.latitude - (center.y - areaY) / scale,
                    middle.longitude + (center.x - areaX) / scale);
            return new CameraPosition(target, fitted, current.tilt, current.bearing);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

/*
 * The base for drawing a route on an AMap. A subclass implements addRoute and draws only through
 * addPolyline and addMarker, which add each object to the map and keep its handle. addToMap draws
 * the route first and the start and end markers last. removeFromMap removes every kept handle and
 * empties the lists, so a later addToMap draws afresh; calling addToMap twice without removing
 * draws everything twice.
 */
package com.evsatro.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.example.runfastpeisong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the route overlays: keeps every marker and line it put on the map so that
 * removeFromMap takes exactly those away again, and draws the start and end markers.
 */
public abstract class RouteOverlay {

    protected final Context mContext;
    protected final AMap mAMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    /**
     * Handles of what this overlay drew; only objects added through addPolyline or addMarker are
     * tracked.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    /**
     * Package-private, so only classes in this package construct it. start and end are converted
     * once here and must be non-null.
     */
    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.mContext = context;
        this.mAMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /**
     * Copies latitude and longitude into the map library's LatLng type.
     */
    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(toLatLng(point));
        }
        return list;
    }

    /**
     * Draws the route, then the start and end markers that are asked for.
     */
    public void addToMap(boolean showStartIcon, boolean showEndIcon) {
        addRoute();
        if (showStartIcon) {
            addMarker(new MarkerOptions().position(startPoint).title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
        }
        if (showEndIcon) {
            addMarker(new MarkerOptions().position(endPoint).title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
        }
    }

    /**
     * Draws the route's lines (and node markers) with addPolyline and addMarker.
     */
    protected abstract void addRoute();

    protected void addPolyline(PolylineOptions options) {
        polylines.add(mAMap.addPolyline(options));
    }

    protected void addMarker(MarkerOptions options) {
        markers.add(mAMap.addMarker(options));
    }

    /**
     * Takes this overlay's markers and lines off the map.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing after removal makes a second call do nothing.
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so the given bounds fit the map with padding pixels on each side.
     */
    public void zoomToSpan(LatLngBounds bounds, int padding) {
        // moveCamera jumps straight to the new view without animating.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }
}

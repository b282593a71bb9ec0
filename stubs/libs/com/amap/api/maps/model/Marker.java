/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): only the members this app calls. */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

/**
 * A point on the map. It keeps what it was given; one placed by pixels stays on that screen point
 * while the camera moves, and its position is the point under it.
 */
public final class Marker {
    private static int nextId = 1;

    private final AMap map;
    private final String id;
    private LatLng position;
    private Point pixels;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float rotateAngle;

    /** Made by {@link AMap#addMarker(MarkerOptions)}. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.id = "Marker" + (nextId++);
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
        rotateAngle = options.getRotateAngle();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public LatLng getPosition() {
        if (pixels != null) {
            return map.getProjection().fromScreenLocation(pixels);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixels = null;
        map.markerMoved(this);
    }

    /** Pins the marker to a screen point (pixels in the map view). */
    public void setPositionByPixels(int x, int y) {
        this.pixels = new Point(x, y);
        map.markerMoved(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    @Override
    public String toString() {
        return id + "{position=" + getPosition() + ", title=" + title + ", snippet=" + snippet + "}";
    }
}

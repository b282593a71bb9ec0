/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): only the members this app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera change made by {@link CameraUpdateFactory}, worked out against the map when it is
 * applied.
 */
public final class CameraUpdate {

    interface Change {
        CameraPosition apply(AMap map, CameraPosition current);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(AMap map) {
        return change.apply(map, map.getCameraPosition());
    }
}

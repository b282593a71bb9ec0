/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMapOptions): only the members this app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Options for a MapView made in code; here only the starting camera.
 */
public class AMapOptions {
    private CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}

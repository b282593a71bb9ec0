/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.CustomMapStyleOptions): only the members this app calls. */
package com.amap.api.maps.model;

/**
 * A custom map style read from the app's style files; the stand-in map keeps it and draws nothing.
 */
public class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        this.styleExtraData = styleExtraData;
        return this;
    }
}

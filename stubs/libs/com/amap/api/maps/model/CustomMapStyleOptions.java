/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.CustomMapStyleOptions): only the members this app calls. */
package com.amap.api.maps.model;

/**
 * A custom map style read from the app's style files; the stand-in map draws nothing, so it takes the style and leaves it.
 */
public class CustomMapStyleOptions {
    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        return this;
    }
}

/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource): only the members this app calls. */
package com.amap.api.maps;

import android.location.Location;

/**
 * An app-supplied source for the map's location layer: the map activates it when its location
 * layer is turned on and hands it a listener to report fixes to.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

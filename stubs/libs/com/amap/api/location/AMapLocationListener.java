/* Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), whose fixes need AMap's servers and a phone's sensors: only the members this app calls. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

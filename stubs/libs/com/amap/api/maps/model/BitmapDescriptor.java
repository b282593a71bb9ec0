/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): only the members this app calls. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon: either a bitmap or a drawable resource id. The stand-in map draws nothing, so the
 * icon is only kept.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap it was made from; null for one made from a resource id. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return bitmap != null ? "BitmapDescriptor(bitmap)" : "BitmapDescriptor(res 0x" + Integer.toHexString(resourceId) + ")";
    }
}

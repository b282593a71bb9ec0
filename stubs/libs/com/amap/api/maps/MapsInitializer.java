/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapsInitializer), whose map needs GL and native code: only the members this app calls. */
package com.amap.api.maps;

import android.content.Context;

/**
 * Privacy consent for the map SDK. The stand-in sends nothing anywhere, so the answers change nothing.
 */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        // nothing is collected or sent, so there is nothing to allow or refuse
    }

    /**
     * Unlike the SDK, a map works here with no agreement given.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        // nothing is collected or sent, so there is nothing to allow or refuse
    }
}

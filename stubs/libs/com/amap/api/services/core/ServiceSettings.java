/* Stand-in for the AMap search SDK (com.amap.api.services.core.ServiceSettings): only the members this app calls. */
package com.amap.api.services.core;

import android.content.Context;

/**
 * Privacy consent for the search SDK. The stand-in sends nothing anywhere, so the answers change nothing.
 */
public class ServiceSettings {
    private ServiceSettings() {
    }

    /**
     * Ignored here; the SDK's search classes need this consent before they work.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        // nothing is collected or sent, so there is nothing to allow or refuse
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        // nothing is collected or sent, so there is nothing to allow or refuse
    }
}

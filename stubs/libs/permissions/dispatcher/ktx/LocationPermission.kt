/* Stand-in for PermissionsDispatcher ktx (permissions.dispatcher.ktx), which no registry serves: the location
   permissions a location request can ask for. */
package permissions.dispatcher.ktx

import android.Manifest

enum class LocationPermission(val permission: String) {
    FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    BACKGROUND(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}

/* Stand-in for PermissionsDispatcher ktx (permissions.dispatcher.ktx), which no registry serves: only the
   location request this app constructs. launch() checks the permissions with ContextCompat.checkSelfPermission:
   when all are granted it runs requiresPermission; otherwise it asks Android for them (the answer comes to the
   activity's onRequestPermissionsResult, which this request does not follow) and calls onPermissionDenied,
   so a later launch() finds them granted. onShowRationale and onNeverAskAgain are never called. */
package permissions.dispatcher.ktx

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import permissions.dispatcher.PermissionRequest

private const val REQUEST_CODE_LOCATION = 0x4c4f

fun FragmentActivity.constructLocationPermissionRequest(
    vararg permissions: LocationPermission,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit
): PermissionsRequester {
    val activity = this
    val names = permissions.map { it.permission }.toTypedArray()
    return object : PermissionsRequester {
        override fun launch() {
            val granted = names.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                requiresPermission()
            } else {
                ActivityCompat.requestPermissions(activity, names, REQUEST_CODE_LOCATION)
                onPermissionDenied?.invoke()
            }
        }
    }
}

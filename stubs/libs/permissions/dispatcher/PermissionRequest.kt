/* Stand-in for PermissionsDispatcher (permissions.dispatcher), which no registry serves: the request handed to
   an onShowRationale callback. */
package permissions.dispatcher

interface PermissionRequest {
    fun proceed()
    fun cancel()
}

/* Stand-in for PermissionsDispatcher ktx (permissions.dispatcher.ktx), which no registry serves. */
package permissions.dispatcher.ktx

interface PermissionsRequester {
    fun launch()
}

package com.evsatro.views.orderDetail

/**
 * OrderDetailMapView asks its host for the distance of a route before drawing it; the host answers
 * by calling OrderDetailMapView.changeCurrentDHStatus with the same arguments and the distance text.
 */
interface OnOrderDetailMapListener {
    /**
     * @param routeType the map view's route type (2 drive, 3 walk, 4 ride)
     * @param location the current position as "latitude,longitude"; a part is empty when unknown
     * @param categoryCode the route category of the request: "1" drive, "3" walk, "4" ride
     */
    fun onRequestDistance(
        routeType: Int,
        mode: Int,
        location: String,
        categoryCode: String,
        isShowStartIcon: Boolean,
        isShowEndIcon: Boolean
    )
}

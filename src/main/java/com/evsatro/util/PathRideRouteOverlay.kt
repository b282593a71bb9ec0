/*
 * Draws a route on an AMap map as one red polyline of width 20 joining the points of list in
 * order. addToMap rebuilds the PolylineOptions, adds each consecutive pair of points and then
 * passes the options to amap.addPolyline. initPolylineOptions must run before any add helper,
 * because those helpers dereference mPolylineOptions with !!.
 */
package com.evsatro.util

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideStep
import com.example.runfastpeisong.R

class PathRideRouteOverlay(
    context: Context?,
    val amap: AMap,
    val list: MutableList<LatLng>
) {
    /**
     * Rebuilt on every addToMap call, so points never carry over between calls; each call still
     * adds a new polyline, and nothing here removes earlier ones.
     */
    private var mPolylineOptions: PolylineOptions? = null
    /**
     * Loaded from R.drawable.amap_ride on the first addToMap and kept for later calls.
     */
    private var walkStationDescriptor: BitmapDescriptor? = null

    /**
     * 将骑路线添加到地图上。
     */
    fun addToMap() {
        initPolylineOptions()
        try {
            // Both ends of each segment are added, so interior points repeat: A, B, C gives A, B,
            // B, C. With zero or one point the range is empty, and an empty polyline is still
            // added.
            for (i in 0 until list.size - 1) {
                addRidePolyLine(
                    list[i],
                    list[i + 1]
                )
            }
            showPolyline()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 获取步行最后一个点的经纬度。
     */
    @Suppress("unused")
    private fun getLastWalkPoint(subpath: RideStep): LatLonPoint {
        return subpath.polyline[subpath.polyline.size - 1]
    }

    /**
     * 获取步行第一个点的经纬度。
     */
    @Suppress("unused")
    private fun getFirstWalkPoint(subpath: RideStep): LatLonPoint {
        return subpath.polyline[0]
    }

    /**
     * 添加地图步行线路。
     */
    private fun addRidePolyLine(dpoint: LatLonPoint, epoint: LatLonPoint) {
        // Converts both AMap service points with AMapUtil and delegates to the LatLng overload.
        val latlng = AMapUtil.convertToLatLng(dpoint)
        val mlatlng = AMapUtil.convertToLatLng(epoint)
        addRidePolyLine(latlng, mlatlng)
    }

    /**
     * 添加地图步行线路。
     */
    private fun addRidePolyLine(dpoint: LatLng, epoint: LatLng) {
        mPolylineOptions!!.add(dpoint, epoint)
    }

    /**
     * 添加地图步行线路。
     */
    private fun addRidePolyLines(subpath: RideStep) {
        mPolylineOptions!!.addAll(AMapUtil.convertArrList(subpath.polyline))
    }

    /**
     * 初始化。
     */
    private fun initPolylineOptions() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_ride)
        }
        mPolylineOptions = null
        mPolylineOptions = PolylineOptions()
        mPolylineOptions!!.color(Color.RED).width(20f)
    }

    /**
     * 显示步行路线。
     */
    private fun showPolyline() {
        addPolyLine(mPolylineOptions)
    }

    /**
     * 添加路线。
     */
    @Suppress("SameParameterValue")
    protected fun addPolyLine(options: PolylineOptions?) {
        if (options == null) {
            return
        }
        amap.addPolyline(options)
    }

    /**
     * 添加步行公交站点。
     *
     * @param subpath 步行实体。
     */
    @Suppress("UNUSED_PARAMETER")
    private fun addRideStationMarkers(subpath: RideStep, position: LatLng) {
    }
}

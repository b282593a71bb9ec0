/*
 * Shows an order's route on a map inside a custom view: it builds the map, follows the device
 * position with its own rotating marker, and runs asynchronous walk, ride or drive route searches
 * whose first path it draws. The host must call onCreate first, which creates the MapView. It then
 * calls initMap, which takes that view's map and wires listeners and buttons, and renderView,
 * which supplies the pickup and delivery coordinates. getDistance either asks
 * OnOrderDetailMapListener for a distance or, when a distance text for that mode is cached, calls
 * changeCurrentDHStatus, which starts the search. Each search callback clears and redraws the map,
 * and for two-leg orders it chains a second search from the current position to pickup.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewOrderDetailMapBinding
import com.evsatro.global.GlobalVariables
import com.evsatro.model.Order
import com.evsatro.overlay.DrivingRouteOverlay
import com.evsatro.overlay.WalkRouteOverlay
import com.evsatro.util.AMapUtil
import com.evsatro.util.DisplayUtils
import com.evsatro.util.RideRouteOverlay
import com.evsatro.util.SensorEventHelper
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks

/**
 * Implements the map, route-search and location callbacks itself; initMap registers this instance
 * as each of them.
 */
class OrderDetailMapView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), LifecycleObserver, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener, AMap.OnInfoWindowClickListener,
    LocationSource, AMapLocationListener {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child at
     * construction.
     */
    private val viewBinding = ViewOrderDetailMapBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set back to null whenever the map is cleared, because clearing removes the marker; the next
     * location fix then adds a new one.
     */
    var locationMarker: Marker? = null
    private var mStartPoint: LatLonPoint? = null//起点，
    private var mEndPoint: LatLonPoint? = null//终点，
    /**
     * Stays null until the first successful location fix; every reader falls back to
     * DEFAULT_LATITUDE and DEFAULT_LONGITUDE.
     */
    private var myPoint: LatLonPoint? = null//当前位置
    /**
     * Created in onCreate, not at construction; setMapCenter and getMapView assert it is non-null.
     */
    private var mapView: MapView? = null
    private var aMap: AMap? = null
    private lateinit var mSensorEventHelper: SensorEventHelper//自定义定位小蓝点的类
    /**
     * One-shot flag: setFirstLocation raises it and the next successful fix clears it after
     * requesting a ride route.
     */
    private var isFirstLocation = false
    /**
     * Last route type and mode passed to getDistance; the refresh button and the second leg of a
     * two-leg search reuse them.
     */
    private var routeType: Int? = null
    private var mode: Int? = null
    private var isShowTowPath = false//是否需要显示两段路线
    /**
     * SEARCH_PATH_ING while the second leg is being searched, which stops clearMap from wiping the
     * first leg already drawn.
     */
    private var currentSearchPathStatus = 0
    /**
     * Counts callbacks in a two-leg sequence: it becomes 1 after the first leg and 2 after the
     * second, then resets to 0.
     */
    private var currentShowPathNum = 0

    /**
     * Text shown in the info window; the three per-mode caches below are filled by
     * changeCurrentDHStatus and emptied in onResume.
     */
    private var showDistanceString: String? = null
    private var walkDistanceString: String? = null
    private var rideDistanceString: String? = null
    private var diverDistanceString: String? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mRouteSearch: RouteSearch? = null
    private var onOrderDetailMapListener: OnOrderDetailMapListener? = null
    private var order: Order? = null
    private var mWalkRouteResult: WalkRouteResult? = null
    private var mRideRouteResult: RideRouteResult? = null
    private var mDriveRouteResult: DriveRouteResult? = null
    /**
     * Cached lazily by startMoveLocationAndMap on first use.
     */
    var projection: Projection? = null
    /**
     * Used as a pixel offset in setMapCenter, in route zoomToSpan padding and in the top padding
     * computed by startLocation.
     */
    var distance = 0f//底部view到顶部距离
    /**
     * Read by the route callbacks when adding overlays; written by searchWalkResult and
     * getDistance.
     */
    private var isShowStartICon = true
    private var isShowEndICon = true

    companion object {
        /**
         * Substituted for any coordinate that is not yet known, whether from location, order tags
         * or bounds.
         */
        private const val DEFAULT_LATITUDE = 37.102
        private const val DEFAULT_LONGITUDE = 102.123
        /**
         * Route type codes: the buttons pass them to getDistance, and they select the query kind,
         * the highlighted icon and the cached distance.
         */
        private const val ROUTE_TYPE_WALK = 3
        private const val ROUTE_TYPE_DRIVE = 2
        private const val ROUTE_TYPE_RIDE = 4
        /**
         * Values of currentSearchPathStatus.
         */
        private const val SEARCH_PATH_ING = 1
        private const val SEARCH_PATH_END = 2
    }

    /**
     * onCreate must run first; otherwise mapView is null, aMap stays null and every aMap call
     * below is silently skipped.
     */
    fun initMap(onOrderDetailMapListener: OnOrderDetailMapListener) {
        this.onOrderDetailMapListener = onOrderDetailMapListener
        aMap = mapView?.map
        // getInfoWindow supplies the whole window as a newly inflated layout filled by
        // renderCustomMap, so getInfoContents returns null.
        aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View {
                val infoWindow = LayoutInflater.from(context).inflate(
                    R.layout.custom_info_window,
                    null
                )
                renderCustomMap(infoWindow, marker)
                return infoWindow
            }

            override fun getInfoContents(marker: Marker?): View? {
                return null
            }
        })
        // The map then calls activate and deactivate on this view, which start and stop the
        // location client feeding onLocationChanged.
        aMap?.setLocationSource(this)// 设置定位监听
        aMap?.setOnMapClickListener(this)// 对地图的监听
        aMap?.setOnMarkerClickListener(this)// 对marker标注点点击的监听
        aMap?.setOnInfoWindowClickListener(this)// 对自定义窗口的监听
        // Registered here and unregistered in onDestroy, so onDestroy relies on initMap having set
        // this lateinit helper.
        mSensorEventHelper = SensorEventHelper(context)
        mSensorEventHelper.registerSensorListener()
        // A failure to create RouteSearch is only printed; no retry happens.
        try {
            mRouteSearch = RouteSearch(context)
            mRouteSearch!!.setRouteSearchListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        val myLocationStyle = MyLocationStyle()
        // Rotating location layer that does not auto-center, so the camera moves only through this
        // class's own calls.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.isMyLocationEnabled = true// 可触发定位并显示定位层
        aMap?.uiSettings?.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // Each mode button requests that route type with mode 0.
        viewBinding.llWalk.throttleClicks {
            getDistance(ROUTE_TYPE_WALK, 0);
        }
        viewBinding.llRide.throttleClicks {
            getDistance(ROUTE_TYPE_RIDE, 0);
        }
        viewBinding.llDiver.throttleClicks {
            getDistance(ROUTE_TYPE_DRIVE, 0);
        }
        viewBinding.llAdd.throttleClicks {
            aMap?.animateCamera(CameraUpdateFactory.zoomIn(), 200, null)
        }
        viewBinding.llSub.throttleClicks {
            aMap?.animateCamera(CameraUpdateFactory.zoomOut(), 200, null)
        }
        // Repeats the last choice, or walk with mode 0 if none was made yet.
        viewBinding.ivRefresh.throttleClicks {
            getDistance(routeType ?: ROUTE_TYPE_WALK, mode ?: 0);
        }
        // Calls startLocation with isFirst false, which recenters the camera on the current
        // position.
        viewBinding.ivLocation.throttleClicks {
            startLocation();
        }
    }

    /**
     * 自定义信息窗口内容
     */
    fun renderCustomMap(view: View, marker: Marker?) {
        // Builds the title from the distance label, a point label and showDistanceString. Status
        // "4" with arrive_times of 0 or less gives the pickup label, status "4" with a later
        // arrival time gives the delivery label, status "5" gives the delivery label, and any
        // other status gives no label. The elvis operator binds tighter than ==, so a null status
        // compares as "".
        val title = view.findViewById<View>(R.id.tv_title) as TextView
        title.text = "距离" + (if (order?.status ?: "" == "4") {
            if ((order?.arrive_times ?: 0L) <= 0L) "取货点" else "送货点"//是否已经到达
        } else {
            if (order?.status ?: "" == "5") "送货点" else ""
        }) + (showDistanceString ?: "")
    }

    /**
     * 渲染地图
     */
    fun renderView(order: Order) {
        this.order = order
        val dResult: List<String> = order.get_tag.split(",".toRegex())//取货标签
        val eResult: List<String> = order.customer_tag.split(",".toRegex())//送货标签
        // A two-leg route (pickup to delivery, then current position to pickup) is used only when
        // both tags parse into two parts.
        isShowTowPath = dResult.size == 2 && eResult.size == 2
        mStartPoint = if (dResult.size == 2) {//取货标签
            LatLonPoint(dResult[1].toDouble(), dResult[0].toDouble())
        } else {
            LatLonPoint(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE)
        }
        mEndPoint = if (eResult.size == 2) {//送货标签
            LatLonPoint(eResult[1].toDouble(), eResult[0].toDouble())
        } else {
            LatLonPoint(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE)
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    private fun searchWalkResult(
        isShowStartICon: Boolean = true,
        isShowEndICon: Boolean = true,
        startPoint: LatLonPoint? = mStartPoint,
        endPoint: LatLonPoint? = mEndPoint,
        routeType: Int,
        mode: Int
    ) {
        // The icon flags are stored before any check, so the callback of this request draws with
        // these values.
        this.isShowStartICon = isShowStartICon
        this.isShowEndICon = isShowEndICon
        // With no start point, the method shows a toast and returns without searching.
        if (startPoint == null) {
            "定位中，稍后再试...".shortToast()
            return
        }
        if (endPoint == null) {
            "终点未设置".shortToast()
        }
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        // 第一个参数表示路径规划的起点和终点，
        // 第二个参数表示路径查询模式，
        // 第三个参数表示途经点，
        // 第四个参数表示避让区域，
        // 第五个参数表示避让道路
        when (routeType) {
            // A routeType matching no branch starts no search, so no callback and no status change
            // follow. Results arrive in onWalkRouteSearched, onRideRouteSearched or
            // onDriveRouteSearched.
            ROUTE_TYPE_WALK -> {
                // 第一个参数表示路径规划的起点和终点，
                // 第二个参数表示步行查询模式
                val query = RouteSearch.WalkRouteQuery(fromAndTo, mode)
                mRouteSearch!!.calculateWalkRouteAsyn(query)// 异步路径规划步行模式查询
            }
            ROUTE_TYPE_RIDE -> {
                val query = RouteSearch.RideRouteQuery(fromAndTo, mode)
                mRouteSearch!!.calculateRideRouteAsyn(query)// 异步路径规划骑行模式查询
            }
            ROUTE_TYPE_DRIVE -> {// 第一个参数表示路径规划的起点和终点，
                // No waypoints and no avoid areas are given, with an empty avoid-road string.
                val query = RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "")
                mRouteSearch!!.calculateDriveRouteAsyn(query)// 异步路径规划驾车模式查询
            }
        }
    }


    /**
     * 设置状态走路线状态
     */
    fun changeCurrentDHStatus(
        isShowStartIcon: Boolean,
        isShowEndIcon: Boolean,
        routeType: Int,
        mode: Int,
        distance: String,
    ) {
        // Caches the text for this mode, so the next getDistance for the same mode skips the
        // listener; the icon switches highlight the chosen mode.
        showDistanceString = distance
        when (routeType) {
            ROUTE_TYPE_DRIVE -> {
                viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_s)
                viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_u)
                viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_u)
                diverDistanceString = distance
            }
            ROUTE_TYPE_WALK -> {
                viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_s)
                viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_u)
                viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_u)
                walkDistanceString = distance
            }
            ROUTE_TYPE_RIDE -> {
                viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_s)
                viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_u)
                viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_u)
                rideDistanceString = distance
            }
        }
        // Searches between the default endpoints, mStartPoint and mEndPoint.
        searchWalkResult(isShowStartIcon, isShowEndIcon, routeType = routeType, mode = mode)
    }

    /**
     * The isFirst branch fixes myPoint to a non-null value and requests a ride route. The other
     * branch fits the camera to the current point with padding 100, 100, (screenHeight - distance)
     * / 2 and 500; with screen height 2000 and distance 800 the third padding is 600. Both
     * branches end in setMapCenter.
     */
    private fun startLocation(isFirst: Boolean = false) {
        if (isFirst) {
            myPoint = LatLonPoint(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE)
            getDistance(ROUTE_TYPE_RIDE, 0)
        } else {
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    LatLngBounds.builder()
                        .include(LatLng(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE))
                        .build(), 100, 100,
                    (DisplayUtils.getScreenHeight() - distance.toInt()) / 2, 500
                )
            )
        }
        setMapCenter()

    }

    /**
     * Makes the next successful fix trigger the first-location ride request.
     */
    fun setFirstLocation() {
        isFirstLocation = true
    }


    /**
     * 设置定位点在地图中间
     */
    fun setMapCenter() {
        // Moves the map's center point down by half of distance: with a width of 1080, a height of
        // 1800 and distance 400, the center becomes pixel (540, 1100).
        aMap?.setPointToCenter(mapView!!.width / 2, (mapView!!.height + distance.toInt()) / 2)
    }

    /**
     * Lets the next location fix create a new marker.
     */
    fun setNullLocationMaker() {
        locationMarker = null
    }

    /**
     * 驾车结果回调
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, rCode: Int) {
        // clearMap runs first, and only result code 1000 with a non-empty path list draws
        // anything. A null first path returns early, skipping the status update at the end.
        // Otherwise changeCurrentSearchPathStatus runs even on failure, so a two-leg sequence
        // still advances.
        clearMap()
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.paths != null) {
                if (driveRouteResult.paths.size > 0) {
                    mDriveRouteResult = driveRouteResult;
                    val dPath = mDriveRouteResult!!.paths[0] ?: return
                    val drivingRouteOverlay = DrivingRouteOverlay(
                        context, aMap, dPath,
                        mDriveRouteResult!!.startPos,
                        mDriveRouteResult!!.targetPos, null
                    )
                    // removeFromMap is called before addToMap on this new overlay, and zoomToSpan
                    // fits the view to the bounds of the start, end and current points, using
                    // distance as padding.
                    drivingRouteOverlay.setNodeIconVisibility(false)
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    drivingRouteOverlay.zoomToSpan(latLngBounds, distance.toInt())
                    setMapCenter()
                }
            }
        }
        //这里改变选择路线显示标志
        changeCurrentSearchPathStatus()
    }

    /**
     * Rebuilt on every read from the start, end and current points, each falling back to the
     * defaults.
     */
    private val latLngBounds: LatLngBounds
        private get() {
            val b: LatLngBounds.Builder = LatLngBounds.builder()
            b.include(LatLng(mStartPoint?.latitude ?: DEFAULT_LATITUDE, mStartPoint?.longitude ?: DEFAULT_LONGITUDE))
            b.include(LatLng(mEndPoint?.latitude ?: DEFAULT_LATITUDE, mEndPoint?.longitude ?: DEFAULT_LONGITUDE))
            b.include(LatLng(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE))
            return b.build()
        }

    /**
     * 步行路线结果回调
     */
    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, rCode: Int) {
        // Same flow as the drive callback: clear, draw the first path with the stored icon flags,
        // fit the view, recenter, then advance the path status.
        clearMap()
        if (rCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.paths != null) {
                if (walkRouteResult.paths.size > 0) {
                    mWalkRouteResult = walkRouteResult
                    val walkPath = mWalkRouteResult!!.paths[0]
                    if (walkPath == null) {
                        return
                    }
                    val walkRouteOverlay = WalkRouteOverlay(
                        context, aMap, walkPath,
                        mWalkRouteResult!!.startPos,
                        mWalkRouteResult!!.targetPos
                    )
                    walkRouteOverlay.removeFromMap()
                    walkRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    walkRouteOverlay.zoomToSpan(latLngBounds, distance.toInt())
                    setMapCenter()

                    // Duration and length text for the drawn path are computed here from its
                    // distance and duration.
                    val dis: Int = walkPath.distance.toInt()
                    val dur: Int = walkPath.duration.toInt()
                    val des =
                        AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(
                            dis
                        ) + ")"
                }
            }
        }
        changeCurrentSearchPathStatus();

    }

    /**
     * The ride counterpart of the walk callback, with a null first path also returning before the
     * status update.
     */
    override fun onRideRouteSearched(walkRouteResult: RideRouteResult?, rCode: Int) {
        clearMap()
        if (rCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.paths != null) {
                if (walkRouteResult.paths.size > 0) {
                    mRideRouteResult = walkRouteResult
                    val walkPath = mRideRouteResult!!.paths[0]
                    if (walkPath == null) {
                        return
                    }
                    val walkRouteOverlay = RideRouteOverlay(
                        context, aMap, walkPath,
                        mRideRouteResult!!.startPos,
                        mRideRouteResult!!.targetPos, 0
                    )
                    walkRouteOverlay.removeFromMap()
                    walkRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    walkRouteOverlay.zoomToSpan(latLngBounds, distance.toInt())

                    val dis: Int = walkPath.distance.toInt()
                    val dur: Int = walkPath.duration.toInt()
                    val des =
                        AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(
                            dis
                        ) + ")"
                }
            }
        }
        changeCurrentSearchPathStatus();
    }


    /**
     * No bus search is started by this view, so nothing is handled here.
     */
    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {

    }

    /**
     * 清楚地图上的东西
     */
    private fun clearMap() {
        // While the second leg of a two-leg route is being searched, the map keeps the first leg.
        // In every other case it is cleared, which also removes the location marker.
        if (isShowTowPath) {
            if (currentSearchPathStatus != SEARCH_PATH_ING) {
                aMap!!.clear()
                locationMarker = null
            }
        } else {
            aMap!!.clear()
            locationMarker = null
        }
    }

    /**
     * // 改变当前路线规划显示状态
     */
    private fun changeCurrentSearchPathStatus() {
        // Two-leg trace: the first callback, after pickup to delivery is drawn, sets the counter
        // to 1 and the status to ING, then searches from the current position to pickup without
        // icons. The second callback finds ING, so clearMap keeps the first leg, then sets the
        // counter to 2, switches to END and resets to 0. routeType and mode must already be set,
        // which getDistance does.
        if (isShowTowPath) {//改变一段段的显示
            currentShowPathNum++//改变第一段的 下的展示数据格式
            if (currentShowPathNum == 1) {
                currentSearchPathStatus = SEARCH_PATH_ING
                //当前位置到起点
                searchWalkResult(
                    false, false,
                    LatLonPoint(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE),
                    LatLonPoint(mStartPoint?.latitude ?: DEFAULT_LATITUDE, mStartPoint?.longitude ?: DEFAULT_LONGITUDE),
                    routeType!!, mode!!
                )
            } else if (currentShowPathNum == 2) {//回调结束状态
                currentSearchPathStatus = SEARCH_PATH_END;
                currentShowPathNum = 0;
            }

        } else {
            currentSearchPathStatus = SEARCH_PATH_END;
        }
    }

    /**
     * Dropping the cached texts makes each mode ask the listener for a fresh distance after the
     * view resumes.
     */
    fun onResume() {
        mapView?.onResume()
        walkDistanceString = null
        rideDistanceString = null
        diverDistanceString = null
    }

    fun onPause() {
        mapView?.onPause()
    }

    fun onSaveInstanceState(outState: Bundle?) {
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Stops and destroys any location client; the sensor unregister needs initMap to have run.
     */
    fun onDestroy() {
        mapView?.onDestroy()
        if (null != mLocationClient) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mSensorEventHelper.unRegisterSensorListener()
    }

    /**
     * removeAllViews lets a repeated call replace the previous MapView. The user tag is read as
     * "longitude,latitude" to open the camera at zoom 10 with no tilt or bearing. A parse failure
     * is only printed and leaves the default camera.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        viewBinding.flMapView.removeAllViews()
        val tag = GlobalVariables.INSTANCE.user.tag ?: ""
        // 已知经纬度值，设置高德地图中心点
        var centreLatitude: Double // 纬度值
        var centreLongitude: Double // 经度值
        val infoList = tag.split(",")
        val option = AMapOptions()
        if (infoList.size == 2) {
            try {
                centreLatitude = infoList[1].toDouble()
                centreLongitude = infoList[0].toDouble()
                option.camera(
                    CameraPosition(
                        LatLng(
                            centreLatitude,
                            centreLongitude
                        ), 10f, 0f, 0f
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mapView = MapView(context, option)
        viewBinding.flMapView.addView(mapView)

        // The MapView needs onCreate before its map is used, which is why initMap must follow
        // this.
        mapView!!.onCreate(savedInstanceState)// 此方法必须重写
    }

    /**
     * Throws if called before onCreate, since mapView is still null then.
     */
    fun getMapView(): MapView {
        return mapView!!
    }

    /**
     * The bottom panel whose offset the host adjusts through setBottomTranslationY.
     */
    fun getBottomView(): ConstraintLayout {
        return viewBinding.clMapView
    }

    fun setBottomTranslationY(translationY: Float) {
        viewBinding.clMapView.translationY = translationY
    }

    /**
     * Status "5" switches to a single leg from the current position to delivery with the start
     * icon hidden, overwriting mStartPoint. A null or empty cached text for the chosen mode calls
     * onRequestDistance with "lat,lng" ("," when no fix yet) and a category code: "1" for drive,
     * "3" for walk, "4" for ride. A cached text goes straight to changeCurrentDHStatus.
     */
    private fun getDistance(routeType: Int, mode: Int) {
        var isGetDistance = false
        if (order?.status ?: "" == "5") {
            isShowTowPath = false
            isShowStartICon = false
            isShowEndICon = true
            mStartPoint = LatLonPoint(myPoint?.latitude ?: DEFAULT_LATITUDE, myPoint?.longitude ?: DEFAULT_LONGITUDE)
        } else {
            isShowStartICon = true
            isShowEndICon = true
        }
        this.routeType = routeType
        this.mode = mode
        var categoryCode = ""
        val distance = when (routeType) {
            ROUTE_TYPE_DRIVE -> {
                categoryCode = "1"
                isGetDistance = diverDistanceString ?: "" == ""
                diverDistanceString
            }
            ROUTE_TYPE_WALK -> {
                categoryCode = "3"
                isGetDistance = walkDistanceString ?: "" == ""
                walkDistanceString
            }
            ROUTE_TYPE_RIDE -> {
                categoryCode = "4"
                isGetDistance = rideDistanceString ?: "" == ""
                rideDistanceString
            }
            else -> {
                // routeType and mode were already stored above, so an unknown type is still what
                // refresh repeats.
                return
            }
        };
        if (isGetDistance) {
            onOrderDetailMapListener?.onRequestDistance(
                routeType,
                mode,
                "${myPoint?.latitude ?: ""},${myPoint?.longitude ?: ""}",
                categoryCode,
                isShowStartICon,
                isShowEndICon
            )
        } else {
            changeCurrentDHStatus(isShowStartICon, isShowEndICon, routeType, mode, distance ?: "")
        }
    }

    /**
     * The client is created only once; later calls just replace mListener. Fixes are requested in
     * high-accuracy mode every 100 ms with sensor data, and any exception is only printed.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(context)
                mLocationOption = AMapLocationClientOption()
                // 设置定位监听
                mLocationClient!!.setLocationListener(this)
                // 设置为高精度定位模式
                mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // 每100毫秒定位一次
                mLocationOption!!.setInterval(100)

                //设置是否返回传感器信息
                mLocationOption!!.setSensorEnable(true) // can get azimuth(方位,方位角)
                mLocationClient!!.setLocationOption(mLocationOption)
                mLocationClient!!.startLocation() //启动定位
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Destroying and nulling the client makes the next activate build a fresh one.
     */
    override fun deactivate() {
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null

    }

    /**
     * Fixes are ignored after deactivate clears mListener; the map's listener only gates handling,
     * and the position is drawn with this class's own marker. Error code 0 means success; other
     * codes are only logged.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                myPoint = LatLonPoint(amapLocation.latitude, amapLocation.longitude)
                if (isFirstLocation) {
                    startLocation(true)
                    isFirstLocation = false
                }
                val location = LatLng(amapLocation.latitude, amapLocation.longitude)
                if (locationMarker == null) {
                    // A flat marker anchored at its center and rotated by the fix bearing, handed
                    // to the sensor helper so it can rotate it.
                    locationMarker = aMap!!.addMarker(
                        MarkerOptions().position(location)
                            .title("测试")
                            .rotateAngle(
                                amapLocation.bearing

                            )
                            .icon(
                                BitmapDescriptorFactory
                                    .fromResource(R.mipmap.icon_map_location)
                            )
                            .anchor(
                                0.5f,
                                0.5f
                            ).setFlat(true)
                    )
                    mSensorEventHelper.setCurrentMarker(locationMarker)//定位雷达小图标
                }
                // The marker is moved only when its position differs, and its info window is
                // reopened on every fix.
                startChangeLocation(location)
                locationMarker!!.showInfoWindow()
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e(
                    "AmapErr",
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                )
            }
        }
    }

    /**
     * Pins the marker to its current screen pixel, then animates the camera to latLng over 1000
     * ms.
     */
    private fun startMoveLocationAndMap(latLng: LatLng) {
        if (projection == null) {
            projection = aMap!!.projection
        }
        if (null != locationMarker && null != projection) {
            val markerLocation = locationMarker!!.position
            val screenPosition: Point = aMap!!.projection.toScreenLocation(markerLocation)
            locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
        }
        // 移动地图，移动结束后，此时地图中心点为改变后的位置。
        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, null)
    }

    // 更新定位标记的位置
    private fun startChangeLocation(latLng: LatLng) {
        // Skips the update when the marker is absent or already at latLng.
        if (locationMarker != null) {
            val currentMarkerPoint = locationMarker!!.position
            if (currentMarkerPoint == null || currentMarkerPoint != latLng) {
                locationMarker!!.position = latLng
            }
        }
    }


    /**
     * Does nothing while no location marker exists.
     */
    fun setAngleLocation(angle: Float) {
        if (locationMarker != null) {
            locationMarker!!.setRotateAngle(angle)
        }
    }

    override fun onMapClick(latLng: LatLng?) {

    }

    override fun onInfoWindowClick(p0: Marker?) {
    }

    /**
     * Returning true marks the click as handled, so the map's default marker-click behaviour is
     * skipped.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        return true
    }
}

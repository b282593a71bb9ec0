/*
 * Plans and draws one riding route from the courier's first usable location fix to a target point.
 * initVariables reads the intent and builds the route search, using views bound by initView, and
 * the body of onCreate needs both to be done before it starts the map. The two ends arrive
 * separately: target comes from the extras or an asynchronous geocode, and myPoint comes from the
 * location listener. searchRoute waits until both are set. onRideRouteSearched draws the first
 * path and shows its distance and time.
 */
package com.evsatro.normalMode.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.util.AMapUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.MapUtil;
import com.evsatro.util.RideRouteOverlay;

/**
 * 导航：the riding route from the courier's position to the merchant ("isgetorder" 1) or the
 * customer ("isgetorder" 2). The target is "ln" latitude / "lo" longitude, or, without them, the
 * "address" looked up on the map. With "isShowMenu" a button hands the target to a map app.
 */
public class DaoHangActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,
        GeocodeSearch.OnGeocodeSearchListener {

    private TextView tvTitle;
    private MapView mapView;
    private TextView tvAddress;
    private TextView tvRouteInfo;
    private Button btnNavigation;

    private AMap aMap;
    private RouteSearch routeSearch;
    private String address;
    /**
     * 2 selects the delivery title, label and end_point marker. Any other value, including the
     * default 1, means pickup.
     */
    private int isGetOrder;
    /**
     * Set from the "ln"/"lo" extras in initVariables or from the first geocode match. While it is
     * null, no route can be planned.
     */
    private LatLonPoint target;
    /**
     * Null until the first nonzero location fix, and it doubles as the flag that only that first
     * fix is used. Later fixes never plan the route again.
     */
    private LatLonPoint myPoint;
    private RideRouteOverlay overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView, target and address are all read below, so initView and initVariables must have
        // set them by the time super.onCreate returns. The MapView needs onCreate before getMap is
        // used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Coordinates win over the address. With target set, the marker shows now; otherwise it
        // appears once the geocode answers.
        if (target != null) {
            showTarget();
        } else if (!TextUtils.isEmpty(address)) {
            geocode();
        } else {
            tvRouteInfo.setText("没有目的地，无法规划路线");
        }
        // One fix of the courier's position starts the route.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW));
        aMap.setOnMyLocationChangeListener(location -> {
            if (myPoint == null) {
                // A failed fix arrives as 0,0: no route is planned from it, and a later fix may
                // still start one.
                if (location.getLatitude() == 0 && location.getLongitude() == 0) {
                    tvRouteInfo.setText("定位失败，无法规划路线");
                    return;
                }
                myPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                searchRoute();
            }
        });
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dao_hang);
        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        mapView = findViewById(R.id.map_view);
        tvAddress = findViewById(R.id.tv_address);
        tvRouteInfo = findViewById(R.id.tv_route_info);
        btnNavigation = findViewById(R.id.btn_navigation);
    }

    @Override
    protected void initVariables() {
        isGetOrder = getIntent().getIntExtra("isgetorder", 1);
        address = getIntent().getStringExtra("address");
        // Both extras must be present. "ln" is the latitude and "lo" the longitude, in that
        // argument order.
        if (getIntent().hasExtra("lo") && getIntent().hasExtra("ln")) {
            target = new LatLonPoint(getIntent().getDoubleExtra("ln", 0), getIntent().getDoubleExtra("lo", 0));
        }
        tvTitle.setText(isGetOrder == 2 ? "送货导航" : "取货导航");
        tvAddress.setText(TextUtils.isEmpty(address) ? (isGetOrder == 2 ? "送货点" : "取货点") : address);
        if (getIntent().getBooleanExtra("isShowMenu", false)) {
            btnNavigation.setVisibility(View.VISIBLE);
            // The click reads target when tapped, so once a geocode has filled it the button works
            // without being set up again.
            btnNavigation.setOnClickListener(v -> {
                if (target == null) {
                    CommonUtils.toast("没有目的地坐标");
                    return;
                }
                MapUtil.INSTANCE.showMapSelect(this, AMapUtil.convertToLatLng(target), address == null ? "" : address);
            });
        }
        // If the search object cannot be built, routeSearch stays null and searchRoute then
        // returns without planning, leaving the route text as it was.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void fetchData() {
    }

    /** Finds the address's point when the caller had no coordinates. */
    private void geocode() {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address, ""));
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A failed code, a null result or an empty list all end with the not-found text. target
        // stays null, so no route is planned.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                && result.getGeocodeAddressList() != null && !result.getGeocodeAddressList().isEmpty()) {
            target = result.getGeocodeAddressList().get(0).getLatLonPoint();
            showTarget();
            // searchRoute is called here as well as from the location listener, so whichever of
            // the two answers arrives second starts the one ride search.
            searchRoute();
        } else {
            tvRouteInfo.setText("没有找到该地址，无法规划路线");
        }
    }

    /**
     * Only forward geocoding is requested, so reverse results never arrive and need no handling.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    private void showTarget() {
        LatLng point = AMapUtil.convertToLatLng(target);
        aMap.addMarker(new MarkerOptions().position(point).title(isGetOrder == 2 ? "送货点" : "取货点")
                .icon(BitmapDescriptorFactory.fromResource(isGetOrder == 2 ? R.drawable.end_point : R.drawable.start_point)));
        aMap.moveCamera(CameraUpdateFactory.newLatLng(point));
    }

    /** Runs once both the courier's position and the target are known. */
    private void searchRoute() {
        // Returns silently while either end is missing or the route search failed to build. With
        // neither coordinates nor a found address, it therefore never plans.
        if (myPoint == null || target == null || routeSearch == null) return;
        tvRouteInfo.setText("路线规划中...");
        routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(new RouteSearch.FromAndTo(myPoint, target), 0));
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || result.getPaths() == null || result.getPaths().isEmpty()) {
            tvRouteInfo.setText("路线规划失败");
            return;
        }
        RidePath path = result.getPaths().get(0);
        // Removing the previous overlay first keeps a single route on the map if results arrive
        // more than once.
        if (overlay != null) overlay.removeFromMap();
        overlay = new RideRouteOverlay(this, aMap, path, myPoint, target, 0);
        // The target already has its own marker.
        overlay.addToMap(true, false);
        overlay.zoomToSpan(LatLngBounds.builder()
                .include(AMapUtil.convertToLatLng(myPoint))
                .include(AMapUtil.convertToLatLng(target))
                .build(), 0);
        // Distance and duration are cut to whole numbers before formatting; for example, 1234.7
        // becomes 1234.
        tvRouteInfo.setText("骑行" + AMapUtil.getFriendlyLength((int) path.getDistance())
                + "，约" + AMapUtil.getFriendlyTime((int) path.getDuration()));
    }

    /**
     * Only ride routes are requested, so the bus, drive and walk results never come and these
     * handlers stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}

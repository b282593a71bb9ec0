/*
 * Shows an order's pickup and delivery points on a map, with their addresses and distances, and
 * opens DaoHangActivity for either one. initView reads the "order" extra and fills the texts and
 * click listeners. The map setup in onCreate then calls showPoints, which depends on initView
 * having stored the order first. Both points are parsed from the order's tag strings by toLatLng,
 * and a point that fails to parse is left off the map.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityLookAddressBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;

/**
 * 查看地址：the pickup and delivery points of the "order" extra on the map, with the distances the
 * order carries; each point opens the in-app navigation (DaoHangActivity) to it.
 */
public class LookAddressActivity extends BaseViewBindActivity<ActivityLookAddressBinding> {

    /**
     * Null until initView reads it. The click listeners and showPoints use it later.
     */
    private Order order;
    private AMap aMap;

    @Override
    protected ActivityLookAddressBinding getViewBinding(LayoutInflater inflater) {
        return ActivityLookAddressBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().mapView.onCreate(savedInstanceState);
        aMap = getBinding().mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The courier's own position as the map's location dot, not followed by the camera.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER));
        aMap.setMyLocationEnabled(true);
        showPoints();
    }

    @Override
    protected void initView() {
        setTitle("查看地址");
        order = (Order) getIntent().getSerializableExtra("order");
        // Without an order the screen closes before any view is filled, and showPoints later finds
        // order null and adds nothing.
        if (order == null) {
            finish();
            return;
        }
        // A name gets a trailing space: name "Shop" and address "1 Main St" give "取：Shop 1 Main
        // St". With no name, only the address is shown.
        String getName = order.getGet_name() == null ? "" : order.getGet_name() + " ";
        getBinding().tvStartAddres.setText("取：" + getName + nonNull(order.getGet_address()));
        getBinding().tvEndAddress.setText("送：" + nonNull(order.getCustomer_address()));
        getBinding().tvDistanceS2m.setText("距取货点：" + distanceText(order.getMerchant_distance()));
        getBinding().tvDistanceS2e.setText("取货点距送货点：" + distanceText(order.getDistance()));
        getBinding().tvLookStartRoute.setText("取货导航");
        getBinding().tvLookEndRoute.setText("送货导航");
        // The listeners read the order's tags and addresses at tap time. For DaoHangActivity, 1
        // marks pickup and 2 delivery.
        getBinding().tvLookStartRoute.setOnClickListener(v -> navigate(order.getGet_tag(), order.getGet_address(), 1));
        getBinding().tvLookEndRoute.setOnClickListener(v -> navigate(order.getCustomer_tag(), order.getCustomer_address(), 2));
    }

    private void showPoints() {
        if (order == null) return;
        // Either point may be null when its tag does not parse. A marker is added only for a
        // parsed point.
        LatLng get = toLatLng(order.getGet_tag());
        LatLng customer = toLatLng(order.getCustomer_tag());
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        if (get != null) {
            aMap.addMarker(new MarkerOptions().position(get).title("取货点").snippet(order.getGet_address())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)));
            bounds.include(get);
        }
        if (customer != null) {
            aMap.addMarker(new MarkerOptions().position(customer).title("送货点").snippet(order.getCustomer_address())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)));
            bounds.include(customer);
        }
        // With both points, the camera fits them with 60 dp padding. With one, it centres on that
        // point. With none, it stays where it was.
        if (get != null && customer != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), CommonUtils.dp2px(60)));
        } else if (get != null || customer != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(get != null ? get : customer));
        }
    }

    /** Same extras as the order list's navigation: "lo" longitude, "ln" latitude, "isgetorder" 1 pickup / 2 delivery. */
    private void navigate(String tag, String address, int isGetOrder) {
        // Only delivery needs coordinates. A pickup without a parsable tag still opens
        // DaoHangActivity with just the address, which is geocoded there. A delivery without one
        // stops here with a toast.
        Intent intent = new Intent(this, DaoHangActivity.class);
        LatLng point = toLatLng(tag);
        if (point != null) {
            intent.putExtra("lo", point.longitude);
            intent.putExtra("ln", point.latitude);
        } else if (isGetOrder == 2) {
            CommonUtils.toast("没有送达坐标，没法导航");
            return;
        }
        intent.putExtra("isgetorder", isGetOrder);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /** A tag is "longitude,latitude"; anything else gives null. */
    private static LatLng toLatLng(String tag) {
        if (TextUtils.isEmpty(tag)) return null;
        String[] parts = tag.split(",");
        if (parts.length != 2) return null;
        try {
            return new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Distances come with their unit ("203m", "2.1km", as the order cards show them); "-1" or none means unknown. */
    private static String distanceText(String distance) {
        // An empty string is treated like "-1" and null, so all three show "未知".
        return distance == null || distance.isEmpty() || "-1".equals(distance) ? "未知" : distance;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each activity lifecycle call forwarded. It is destroyed before the
        // activity's own onDestroy.
        getBinding().mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getBinding().mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        getBinding().mapView.onDestroy();
        super.onDestroy();
    }
}

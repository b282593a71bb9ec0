/*
 * Shows one address change from an exception log: the old and new address texts, a marker for each
 * point that parses, and a camera framing them. initView reads the log and the "flag" extra and
 * picks either the customer fields or the pickup fields. The map code in onCreate relies on that
 * choice and returns early when there is no log. switchPoint then alternates the camera between
 * the old and new markers, starting with the old one.
 */
package com.evsatro.normalMode.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityLookAddressChangeBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.normalMode.model.Abnormal_order_log;
import com.evsatro.util.CommonUtils;

/**
 * 查看地址变更：one address change of an order's exception log ("abnormal_order_log"), the
 * customer's ("flag" "customer") or the pickup's ("get"): the old and the new point on the map
 * with their addresses. The button moves the map between the two points.
 */
public class LookAddressChangeActivity extends BaseViewBindActivity<ActivityLookAddressChangeBinding> {

    private Abnormal_order_log log;
    /**
     * Only a "flag" of exactly "customer" selects the customer fields. Any other value, or none,
     * selects the pickup fields.
     */
    private boolean isCustomer;
    private AMap aMap;
    /**
     * Each marker stays null when its tag does not parse, and switchPoint reports that case with a
     * toast.
     */
    private Marker oldMarker;
    private Marker newMarker;
    /** Which point the button shows next: true the old one. */
    private boolean showOldNext = true;

    @Override
    protected ActivityLookAddressChangeBinding getViewBinding(LayoutInflater inflater) {
        return ActivityLookAddressChangeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        log = (Abnormal_order_log) getIntent().getSerializableExtra("abnormal_order_log");
        isCustomer = "customer".equals(getIntent().getStringExtra("flag"));
        setTitle(isCustomer ? "顾客地址变更" : "取货地址变更");
        if (log == null) {
            finish();
            return;
        }
        getBinding().tvAddressOld.setText("变更前：" + nonNull(isCustomer ? log.getOld_customer_address() : log.getOld_get_address()));
        getBinding().tvAddressNew.setText("变更后：" + nonNull(isCustomer ? log.getNew_customer_address() : log.getNew_get_address()));
        getBinding().btnUpdateTag.setText("查看变更前位置");
        getBinding().btnUpdateTag.setOnClickListener(v -> switchPoint());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().mapView.onCreate(savedInstanceState);
        aMap = getBinding().mapView.getMap();
        // Without a log, the markers stay null and the camera stays where it starts.
        if (log == null) return;
        LatLng oldPoint = toLatLng(isCustomer ? log.getOld_customer_tag() : log.getOld_get_tag());
        LatLng newPoint = toLatLng(isCustomer ? log.getNew_customer_tag() : log.getNew_get_tag());
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        if (oldPoint != null) {
            oldMarker = aMap.addMarker(new MarkerOptions().position(oldPoint).title("变更前")
                    .icon(BitmapDescriptorFactory.fromResource(isCustomer ? R.drawable.end_marker_old : R.drawable.start_marker_old)));
            bounds.include(oldPoint);
        }
        if (newPoint != null) {
            newMarker = aMap.addMarker(new MarkerOptions().position(newPoint).title("变更后")
                    .icon(BitmapDescriptorFactory.fromResource(isCustomer ? R.drawable.end_marker_new : R.drawable.start_marker_new)));
            bounds.include(newPoint);
        }
        // With both points, the camera fits them with 60 dp padding. With one, it centres on that
        // point. With none, it is left alone.
        if (oldPoint != null && newPoint != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), CommonUtils.dp2px(60)));
        } else if (oldPoint != null || newPoint != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(oldPoint != null ? oldPoint : newPoint));
        }
    }

    /**
     * On the first tap it shows the old point and relabels the button "查看变更后位置"; the second tap
     * shows the new point and restores the label. The flag flips even when a marker is missing, so
     * the next tap tries the other point instead of repeating the toast.
     */
    private void switchPoint() {
        Marker marker = showOldNext ? oldMarker : newMarker;
        if (marker == null) {
            CommonUtils.toast("没有该位置的坐标");
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            // The info window shows the marker's title, "变更前" or "变更后".
            marker.showInfoWindow();
        }
        showOldNext = !showOldNext;
        getBinding().btnUpdateTag.setText(showOldNext ? "查看变更前位置" : "查看变更后位置");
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

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle call forwarded and is destroyed before the activity's
        // own onDestroy.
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

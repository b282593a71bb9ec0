/*
 * Reads the ordered stops from the "data" extra, turns each stop's tag into a map position, and
 * shows them three ways. They appear as numbered markers joined by one line on the map, as a
 * summary with the straight-line total, and as list rows with the gap to the stop before. stops
 * and points are parallel lists filled together in initView, so index i of one always belongs to
 * index i of the other. showPath reads both lists, so it has to run after they are filled. The
 * MapView gets every activity lifecycle call passed on to it, as the map SDK requires.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityPathBinding;
import com.example.runfastpeisong.databinding.HoderPathOrderDialogBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.model.PathOrder;
import com.evsatro.util.AMapUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PathRideRouteOverlay;
import com.evsatro.views.PathOrderDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 路径规划：the route GET_ROUTE_PATH planned for the orders selected on the main screen ("data",
 * its stops in riding order; "ids", the selected order ids). Every stop is a marker, the stops
 * are joined by one line and listed below; the path button shows the orders of the path.
 * A stop is {order_id, type ("4" pickup, else delivery), tag "lng,lat", name, address, order_mark}.
 */
public class PathActivity extends BaseViewBindActivity<ActivityPathBinding> {

    private final List<JSONObject> stops = new ArrayList<>();
    /** Position of each stop, null when its tag is missing. */
    private final List<LatLng> points = new ArrayList<>();
    private AMap aMap;

    @Override
    protected ActivityPathBinding getViewBinding(LayoutInflater inflater) {
        return ActivityPathBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().tvTitle.setText("路径规划");
        getBinding().btnBack.setOnClickListener(v -> finish());
        String data = getIntent().getStringExtra("data");
        // A missing or empty extra leaves both lists empty, which gives no markers, a count of 0
        // and no rows.
        JSONArray array = TextUtils.isEmpty(data) ? null : JSON.parseArray(data);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject stop = array.getJSONObject(i);
                stops.add(stop);
                // Added even when it is null, so that points stays index-aligned with stops.
                points.add(toLatLng(stop.getString("tag")));
            }
        }
        // The total is truncated to whole metres before formatting, so 1234.8 m is passed as 1234.
        getBinding().tvInfo.setText("共" + stops.size() + "个取送点，全程约"
                + AMapUtil.getFriendlyLength((int) pathLength()));
        getBinding().tvInfoHint.setText("按以下顺序取送，路程最短");
        getBinding().imPath.setOnClickListener(v -> showPathOrders());
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(new StopAdapter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs onCreate with the saved state before getMap is used. showPath comes
        // last because it needs both the map and the lists.
        getBinding().mapView.onCreate(savedInstanceState);
        aMap = getBinding().mapView.getMap();
        showPath();
    }

    private void showPath() {
        List<LatLng> line = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (int i = 0; i < stops.size(); i++) {
            LatLng point = points.get(i);
            // A stop without a position gets no marker and is left out of the line and the bounds.
            // i still counts it, so marker numbers keep matching the list rows.
            if (point == null) continue;
            boolean pickup = isPickup(stops.get(i));
            aMap.addMarker(new MarkerOptions().position(point)
                    .title("第" + (i + 1) + "站 " + (pickup ? "取" : "送"))
                    .snippet(stops.get(i).getString("address"))
                    .icon(BitmapDescriptorFactory.fromResource(pickup ? R.drawable.start_point : R.drawable.end_point)));
            line.add(point);
            bounds.include(point);
        }
        // The line is built only from stops that have a position, in list order.
        new PathRideRouteOverlay(this, aMap, line).addToMap();
        // With two or more points the camera fits them all with 50dp of padding. With one point it
        // centres on that point at the current zoom. With none the camera stays where the map
        // starts.
        if (line.size() > 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), CommonUtils.dp2px(50)));
        } else if (line.size() == 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(line.get(0)));
        }
    }

    /** Straight-line metres from stop to stop in order. */
    private float pathLength() {
        // Null points are skipped without resetting last, so for positions A, null, C the sum
        // takes the direct A-to-C distance. The list rows for the null stop and for C show no
        // distance at all.
        float length = 0;
        LatLng last = null;
        for (LatLng point : points) {
            if (point == null) continue;
            if (last != null) length += AMapUtils.calculateLineDistance(last, point);
            last = point;
        }
        return length;
    }

    /** The orders of the path, one row per stop, in the path's order. */
    private void showPathOrders() {
        // ids become one comma-joined string in stop order, e.g. "12,15". types holds one
        // PathOrder per stop that carries only the stop's type, in the same order.
        List<String> ids = new ArrayList<>();
        List<PathOrder> types = new ArrayList<>();
        for (JSONObject stop : stops) {
            ids.add(stop.getString("order_id"));
            PathOrder type = new PathOrder();
            type.setType(stop.getString("type"));
            types.add(type);
        }
        // The last argument is a callback that does nothing; it returns Unit.INSTANCE because the
        // dialog expects a Kotlin function that returns Unit.
        new PathOrderDialog().show(getSupportFragmentManager(), TextUtils.join(",", ids), types, () -> Unit.INSTANCE);
    }

    private static boolean isPickup(JSONObject stop) {
        // Only type "4" counts as a pickup. Any other value, or a missing type, is treated as a
        // delivery.
        return "4".equals(stop.getString("type"));
    }

    /** A tag is "longitude,latitude"; anything else gives null. */
    private static LatLng toLatLng(String tag) {
        if (TextUtils.isEmpty(tag)) return null;
        String[] parts = tag.split(",");
        if (parts.length != 2) return null;
        try {
            // LatLng takes latitude first, so the second field goes first: "120.15,30.28" gives
            // latitude 30.28 and longitude 120.15. "120.15" or "a,b" give null.
            return new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    class StopAdapter extends RecyclerView.Adapter<StopAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(HoderPathOrderDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject stop = stops.get(position);
            HoderPathOrderDialogBinding b = holder.binding;
            // The number shown after "#" is the order's own order_mark, while the stop number
            // comes from the row position.
            b.tvIndex.setText("#" + stop.getString("order_mark"));
            b.tvType.setText("第" + (position + 1) + "站");
            String name = stop.getString("name");
            b.tvGet.setText(TextUtils.isEmpty(name) ? "未命名" : name);
            b.tvGetInfo.setText(stop.getString("address"));
            b.ivState.setImageResource(isPickup(stop) ? R.drawable.text_qu : R.drawable.text_song);
            // Distance from the stop before, straight line.
            LatLng point = points.get(position);
            // The first row has no stop before it. A row whose own stop or previous stop has no
            // position shows an empty text, which also stops a recycled row from keeping an old
            // distance.
            LatLng before = position > 0 ? points.get(position - 1) : null;
            b.tvTime.setText(point != null && before != null
                    ? "距上一站" + AMapUtil.getFriendlyLength((int) AMapUtils.calculateLineDistance(before, point)) : "");
        }

        @Override
        public int getItemCount() {
            return stops.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final HoderPathOrderDialogBinding binding;

            ViewHolder(HoderPathOrderDialogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map pauses, resumes, saves its state and frees its resources along with the screen
        // only because each of these calls is passed on to the MapView.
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
        // The map is destroyed before the activity's own teardown runs.
        getBinding().mapView.onDestroy();
        super.onDestroy();
    }
}

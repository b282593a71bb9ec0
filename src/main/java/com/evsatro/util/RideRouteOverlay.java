/*
 * Draws one ride leg on an AMap map and can take it off again. The constructor only stores the
 * path and converts the two end points. addToMap builds the polyline and markers and keeps their
 * handles, removeFromMap removes exactly those, and zoomToSpan moves the camera over bounds the
 * caller supplies.
 */
package com.evsatro.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.example.runfastpeisong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线图层：draws one ride path as a line from the start to the end point, with start and end
 * markers. Two legs can be shown at once (to the merchant, then to the customer): leg 0 is drawn
 * in blue, any later leg in orange.
 */
public class RideRouteOverlay {

    /**
     * Indexed by leg and clamped to the last entry, so leg 0 is blue and legs 1, 2 and later are
     * all orange.
     */
    private static final int[] LEG_COLORS = {Color.parseColor("#338FFF"), Color.parseColor("#FF8D1A")};

    private final Context context;
    private final AMap aMap;
    private final RidePath ridePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /**
     * Expected to be 0 or more, since the color lookup clamps only from above.
     */
    private final int legIndex;

    private Polyline polyline;
    private final List<Marker> markers = new ArrayList<>();

    /**
     * @param legIndex 第几段路线，从 0 开始
     */
    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start,
                            LatLonPoint end, int legIndex) {
        this.context = context;
        this.aMap = aMap;
        this.ridePath = ridePath;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.legIndex = legIndex;
    }

    /**
     * 添加到地图
     *
     * @param showStartIcon 是否显示起点标记
     * @param showEndIcon   是否显示终点标记
     */
    public void addToMap(boolean showStartIcon, boolean showEndIcon) {
        PolylineOptions options = new PolylineOptions()
                .width(18f)
                .color(LEG_COLORS[Math.min(legIndex, LEG_COLORS.length - 1)]);
        // The exact start and end points are added around the steps' geometry, so the line reaches
        // both markers even where the route's own points stop short of them.
        options.add(startPoint);
        // Steps are joined in order into one polyline; a path with no steps draws a straight
        // segment from start to end.
        for (RideStep step : ridePath.getSteps()) {
            options.addAll(AMapUtil.convertArrList(step.getPolyline()));
        }
        options.add(endPoint);
        polyline = aMap.addPolyline(options);
        if (showStartIcon) {
            markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point))));
        }
        if (showEndIcon) {
            markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point))));
        }
    }

    /**
     * 从地图移除本图层画的线和标记
     */
    public void removeFromMap() {
        // A second call finds nothing left and does nothing.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 移动镜头显示整段范围
     *
     * @param bounds        要显示的范围
     * @param bottomPadding 底部被遮挡的高度（像素），范围显示在其上方
     */
    public void zoomToSpan(LatLngBounds bounds, int bottomPadding) {
        // 40 dp on each side: at density 3 that is 120 px, and the bottom gets bottomPadding + 120
        // so the route sits above whatever covers the lower screen.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding,
                bottomPadding + padding));
    }
}

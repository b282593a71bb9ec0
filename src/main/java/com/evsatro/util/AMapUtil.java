/*
 * Converts between the map library's LatLng and the search library's LatLonPoint, and formats
 * seconds and meters as short Chinese labels. The list conversion calls the single-point
 * conversion for each element, so null points become null entries.
 */
package com.evsatro.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图坐标转换和距离、时长的显示
 */
public class AMapUtil {

    /**
     * 地图坐标 → 搜索坐标
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        // latLng must not be null, because it is read directly with no check, unlike the reverse
        // conversion.
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 搜索坐标 → 地图坐标；null（如没有位置的输入提示）得到 null
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        if (point == null) return null;
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> points) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (points != null) {
            for (LatLonPoint point : points) {
                latLngs.add(convertToLatLng(point));
            }
        }
        return latLngs;
    }

    /**
     * 时长：3725 秒 → "1小时2分钟"，125 秒 → "2分钟"，45 秒 → "45秒"
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            int hour = second / 3600;
            // Leftover seconds are cut off, not rounded: 3659 gives 1 hour and 0 minutes, so the
            // result is "1小时".
            int minute = second % 3600 / 60;
            return minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /**
     * 距离：12345 米 → "12.3公里"，850 米 → "850米"
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            // Rounds to one decimal by way of hundreds of meters: 1050 / 100f is 10.5, round gives
            // 11 (half up), and / 10f gives 1.1 km.
            float km = Math.round(lenMeter / 100f) / 10f;
            // A whole number of kilometers drops the ".0": 2000 m gives 2.0, which prints as
            // "2公里".
            return (km == (int) km ? String.valueOf((int) km) : String.valueOf(km)) + "公里";
        }
        return lenMeter + "米";
    }
}

/* Part of the stand-in for the AMap search SDK (not an SDK class): the small built-in place list that
 * the stand-in's search, geocoding, input tips and location addresses answer from, instead of AMap's servers. */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A dozen named places in Chengdu with coordinates (GCJ-02) and addresses, and the straight-line
 * geometry the stand-in answers with.
 */
public final class StandInPlaces {
    public static final String PROVINCE = "四川省";
    public static final String CITY = "成都市";
    public static final String CITY_CODE = "028";
    public static final String CITY_ADCODE = "510100";
    /** Points farther than this (metres) from every place are outside the known city. */
    public static final float CITY_RADIUS = 50000;
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    public static final class Place {
        public final String id;
        public final String name;
        public final String province = PROVINCE;
        public final String city = CITY;
        public final String district;
        public final String adcode;
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String id, String name, String district, String adcode, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.district = district;
            this.adcode = adcode;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        /** "四川省成都市武侯区" */
        public String region() {
            return province + city + district;
        }

        public float distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }

        /** The keyword is in the name or the address, or the name or the street address is in the keyword. */
        public boolean matches(String keyword) {
            String key = keyword == null ? "" : keyword.replaceAll("\\s", "");
            return key.isEmpty() || name.contains(key) || (region() + address).contains(key)
                    || key.contains(name) || key.contains(address);
        }
    }

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("B0FFSI0001", "天府广场", "青羊区", "510105", "人民南路一段86号", 30.657420, 104.065837),
            new Place("B0FFSI0002", "春熙路步行街", "锦江区", "510104", "春熙路", 30.655850, 104.080980),
            new Place("B0FFSI0003", "成都远洋太古里", "锦江区", "510104", "中纱帽街8号", 30.653460, 104.083580),
            new Place("B0FFSI0004", "宽窄巷子", "青羊区", "510105", "长顺上街127号", 30.669830, 104.053500),
            new Place("B0FFSI0005", "杜甫草堂", "青羊区", "510105", "青华路37号", 30.660200, 104.029000),
            new Place("B0FFSI0006", "武侯祠", "武侯区", "510107", "武侯祠大街231号", 30.646150, 104.047900),
            new Place("B0FFSI0007", "锦里古街", "武侯区", "510107", "武侯祠大街231号附1号", 30.644870, 104.049420),
            new Place("B0FFSI0008", "四川大学华西医院", "武侯区", "510107", "国学巷37号", 30.642000, 104.063900),
            new Place("B0FFSI0009", "四川大学(望江校区)", "武侯区", "510107", "一环路南一段24号", 30.630880, 104.083340),
            new Place("B0FFSI0010", "环球中心", "武侯区", "510107", "天府大道北段1700号", 30.570800, 104.064200),
            new Place("B0FFSI0011", "成都东站", "成华区", "510108", "邛崃山路333号", 30.629800, 104.141600),
            new Place("B0FFSI0012", "成都大熊猫繁育研究基地", "成华区", "510108", "熊猫大道1375号", 30.733400, 104.146700)
    ));

    private StandInPlaces() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    /** Great-circle (haversine) distance in metres. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLat = p2 - p1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place place : PLACES) {
            if (best == null || place.distanceTo(lat, lng) < best.distanceTo(lat, lng)) {
                best = place;
            }
        }
        return best;
    }

    /** An empty city means anywhere; else the city's name (with or without 市), city code or adcode. */
    public static boolean inCity(String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return CITY.startsWith(c) || c.startsWith(CITY.substring(0, 2)) || CITY_CODE.equals(c) || CITY_ADCODE.equals(c);
    }

    /**
     * Places matching the keyword; with a centre only those within the radius (metres), nearest first.
     */
    public static List<Place> search(String keyword, LatLonPoint center, int radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (!place.matches(keyword)) {
                continue;
            }
            if (center != null && place.distanceTo(center.getLatitude(), center.getLongitude()) > radius) {
                continue;
            }
            found.add(place);
        }
        if (center != null) {
            found.sort(Comparator.comparingDouble(p -> p.distanceTo(center.getLatitude(), center.getLongitude())));
        }
        return found;
    }
}

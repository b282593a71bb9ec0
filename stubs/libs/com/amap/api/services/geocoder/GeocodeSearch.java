/* Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.StandInPlaces.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding against the stand-in place list; answers reach the listener on the main thread, with
 * rCode 1000 (an empty answer when nothing is known) or 1901 for a missing query.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * Throws only for a null context; the SDK's constructor also throws AMapException when privacy
     * consent has not been recorded through ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = query == null || query.getPoint() == null ? null : new RegeocodeResult(query, regeocode(query));
        final int rCode = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, rCode);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final boolean valid = query != null && query.getLocationName() != null && !query.getLocationName().trim().isEmpty();
        final GeocodeResult result = valid ? new GeocodeResult(query, geocode(query)) : null;
        final int rCode = valid ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, rCode);
            }
        });
    }

    /**
     * The nearest known place gives province, city and district (within the city's reach); a place
     * within the radius also gives the street address and name.
     */
    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress();
        Place nearest = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        float distance = nearest.distanceTo(point.getLatitude(), point.getLongitude());
        if (distance > StandInPlaces.CITY_RADIUS) {
            return address;
        }
        address.setProvince(nearest.province);
        address.setCity(nearest.city);
        address.setCityCode(StandInPlaces.CITY_CODE);
        address.setDistrict(nearest.district);
        address.setAdCode(nearest.adcode);
        address.setFormatAddress(distance <= query.getRadius()
                ? nearest.region() + nearest.address + nearest.name
                : nearest.region());
        List<PoiItem> pois = new ArrayList<>();
        for (Place place : StandInPlaces.search("", point, Math.round(query.getRadius()))) {
            PoiItem item = new PoiItem(place.id, place.point(), place.name, place.address);
            item.setDistance(Math.round(place.distanceTo(point.getLatitude(), point.getLongitude())));
            pois.add(item);
        }
        address.setPois(pois);
        return address;
    }

    /**
     * The best place the text names (its street address, else its name); else the district it
     * names; else the city itself.
     */
    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        if (!StandInPlaces.inCity(query.getCity())) {
            return found;
        }
        String text = query.getLocationName().replaceAll("\\s", "");
        Place best = null;
        int bestScore = 0;
        for (Place place : StandInPlaces.all()) {
            int score = text.contains(place.address) ? 3 : text.contains(place.name) ? 2 : place.name.contains(text) ? 1 : 0;
            if (score > bestScore) {
                best = place;
                bestScore = score;
            }
        }
        if (best != null) {
            found.add(new GeocodeAddress(best.region() + best.address + best.name, best.province, best.city, best.district,
                    best.adcode, best.point(), "兴趣点"));
            return found;
        }
        for (Place place : StandInPlaces.all()) {
            if (text.contains(place.district)) {
                double lat = 0;
                double lng = 0;
                int count = 0;
                for (Place other : StandInPlaces.all()) {
                    if (other.district.equals(place.district)) {
                        lat += other.latitude;
                        lng += other.longitude;
                        count++;
                    }
                }
                found.add(new GeocodeAddress(place.region(), place.province, place.city, place.district, place.adcode,
                        new LatLonPoint(lat / count, lng / count), "区县"));
                return found;
            }
        }
        if (text.contains(StandInPlaces.CITY.substring(0, 2))) {
            Place center = StandInPlaces.all().get(0);
            found.add(new GeocodeAddress(StandInPlaces.PROVINCE + StandInPlaces.CITY, StandInPlaces.PROVINCE, StandInPlaces.CITY, "",
                    StandInPlaces.CITY_ADCODE, center.point(), "市"));
        }
        return found;
    }
}

/* Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.poisearch;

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
 * Place search over the stand-in place list: by keyword (empty = any), within a city when the
 * query is city-limited, and around a centre when a bound is set (nearest first). The asked page
 * reaches the listener on the main thread with rCode 1000.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        /**
         * Stored but never read: only the keyword filters places here, while the SDK also narrows
         * results by this category.
         */
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle: centre and radius in metres. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * Throws only for a null context; the SDK's constructor also throws AMapException when privacy
     * consent has not been recorded through ServiceSettings.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound around = bound;
        final PoiResult result;
        final int rCode;
        if (asked == null) {
            result = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<Place> places = places(asked, around);
            int pageSize = Math.max(1, asked.getPageSize());
            int from = (Math.max(1, asked.getPageNum()) - 1) * pageSize;
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = from; i < places.size() && i < from + pageSize; i++) {
                page.add(item(places.get(i), around));
            }
            result = new PoiResult(asked, around, page, (places.size() + pageSize - 1) / pageSize);
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, rCode);
            }
        });
    }

    /** The places a query asks for: none outside a city it is limited to; nearest first around a bound. */
    static List<Place> places(Query asked, SearchBound around) {
        if (asked.getCityLimit() && !StandInPlaces.inCity(asked.getCity())) {
            return new ArrayList<>();
        }
        return around == null || around.getCenter() == null
                ? StandInPlaces.search(asked.getQueryString(), null, 0)
                : StandInPlaces.search(asked.getQueryString(), around.getCenter(), around.getRange());
    }

    private static PoiItem item(Place place, SearchBound around) {
        PoiItem item = new PoiItem(place.id, place.point(), place.name, place.address);
        if (around != null && around.getCenter() != null) {
            item.setDistance(Math.round(place.distanceTo(around.getCenter().getLatitude(), around.getCenter().getLongitude())));
        }
        return item;
    }
}

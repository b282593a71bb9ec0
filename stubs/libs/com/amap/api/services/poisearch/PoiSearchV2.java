/* Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearchV2), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInPlaces.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search over the stand-in place list: by keyword (empty = any), within a city when the
 * query is city-limited, and around a centre when a bound is set (nearest first). The asked page
 * reaches the listener on the main thread with rCode 1000.
 */
public class PoiSearchV2 {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    /** The same query as PoiSearch's. */
    public static class Query extends PoiSearch.Query {
        public Query(String query, String category, String city) {
            super(query, category, city);
        }
    }

    /** The same bound as PoiSearch's. */
    public static class SearchBound extends PoiSearch.SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            super(center, radiusInMeters);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * Throws only for a null context; the SDK's constructor also throws AMapException without
     * recorded privacy consent.
     */
    public PoiSearchV2(Context context, Query query) throws AMapException {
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
        final PoiResultV2 result;
        final int rCode;
        if (asked == null) {
            result = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<Place> places = PoiSearch.places(asked, around);
            int pageSize = Math.max(1, asked.getPageSize());
            int from = (Math.max(1, asked.getPageNum()) - 1) * pageSize;
            ArrayList<PoiItemV2> page = new ArrayList<>();
            for (int i = from; i < places.size() && i < from + pageSize; i++) {
                page.add(item(places.get(i), around));
            }
            result = new PoiResultV2(asked, around, page, (places.size() + pageSize - 1) / pageSize);
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, rCode);
            }
        });
    }

    private static PoiItemV2 item(Place place, SearchBound around) {
        PoiItemV2 item = new PoiItemV2(place.id, place.point(), place.name, place.address);
        item.setProvinceName(place.province);
        item.setCityName(place.city);
        item.setAdName(place.district);
        return item;
    }
}

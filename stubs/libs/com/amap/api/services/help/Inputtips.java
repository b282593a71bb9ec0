/* Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.StandInPlaces.Place;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Keyword tips from the stand-in place list, delivered on the main thread with rCode 1000.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is ignored here, while the SDK's version uses it to send its requests.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery asked = query;
        final List<Tip> tips = new ArrayList<>();
        final int rCode;
        if (asked == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            rCode = AMapException.CODE_AMAP_SUCCESS;
            String keyword = asked.getKeyword() == null ? "" : asked.getKeyword().trim();
            if (!keyword.isEmpty() && (!asked.getCityLimit() || StandInPlaces.inCity(asked.getCity()))) {
                List<Place> places = StandInPlaces.search(keyword, null, 0);
                LatLonPoint near = asked.getLocation();
                if (near != null && (near.getLatitude() != 0 || near.getLongitude() != 0)) {
                    places.sort(Comparator.comparingDouble(p -> p.distanceTo(near.getLatitude(), near.getLongitude())));
                }
                for (Place place : places) {
                    tips.add(new Tip(place.id, place.name, place.region(), place.adcode, place.address, place.point()));
                }
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, rCode);
            }
        });
    }
}

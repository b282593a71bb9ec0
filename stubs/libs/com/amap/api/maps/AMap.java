/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap), whose map needs GL and native code: only the members this app calls. */
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a {@link MapView}. Nothing is drawn: it keeps its markers, lines, camera and
 * listeners, moves the camera (camera listeners are called on the main thread afterwards, an
 * animation ends after its duration), runs its location layer from the device position (or the
 * app's {@link LocationSource}) and shows a marker's info window as a child view of the MapView.
 */
public class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    private static final long DEFAULT_ANIMATION_MS = 250;
    /** The SDK's starting camera when none is given: Tiananmen, Beijing, zoom 10. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** True when the click is handled; false lets the map show the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition camera;
    private Point pointToCenter;

    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean locationSourceActive;
    private AMapLocationClient locationClient;

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private Marker infoWindowMarker;
    private boolean destroyed;

    AMap(MapView mapView, CameraPosition camera) {
        this.mapView = mapView;
        this.camera = camera != null ? camera : DEFAULT_CAMERA;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    // ---- markers and lines

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Every marker on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike the SDK, which returns only the markers inside the current screen, this list also
        // includes markers that are off screen.
        return new ArrayList<>(markers);
    }

    /** Removes every marker, line and info window. */
    public final void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
    }

    /** Stand-in plumbing for {@link Marker#remove()}. */
    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) {
            hideInfoWindow(marker);
        }
        markers.remove(marker);
    }

    /** Stand-in plumbing for {@link Polyline#remove()}. */
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    /** Stand-in plumbing: a marker moved, so its info window follows. */
    public void markerMoved(Marker marker) {
        if (marker == infoWindowMarker) {
            mapView.placeInfoWindow();
        }
    }

    // ---- info windows

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Stand-in plumbing for {@link Marker#showInfoWindow()}: the adapter's view (or the title and
     * snippet) is added to the MapView above the marker; one window at a time.
     */
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && !TextUtils.isEmpty(marker.getTitle())) {
            TextView text = new TextView(mapView.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(16, 8, 16, 8);
            text.setText(TextUtils.isEmpty(marker.getSnippet()) ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindowMarker = marker;
        mapView.setInfoWindow(view);
    }

    /** Stand-in plumbing for {@link Marker#hideInfoWindow()}. */
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            infoWindowMarker = null;
            mapView.setInfoWindow(null);
        }
    }

    /** Stand-in plumbing for {@link Marker#isInfoWindowShown()}. */
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }

    /** Screen point the info window stands on, or null when none is shown. */
    Point infoWindowAnchor() {
        return infoWindowMarker == null ? null : projection.toScreenLocation(infoWindowMarker.getPosition());
    }

    // ---- camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return projection;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The camera target sits on this screen point (pixels in the map view) from now on. */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
        mapView.placeInfoWindow();
    }

    Point centerPoint() {
        if (pointToCenter != null) {
            return pointToCenter;
        }
        return new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    int viewWidth() {
        return mapView.getWidth();
    }

    int viewHeight() {
        return mapView.getHeight();
    }

    public final void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCamera(update.apply(this));
        final CameraPosition moved = camera;
        handler.post(() -> cameraChanged(moved, true));
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, DEFAULT_ANIMATION_MS, callback);
    }

    /**
     * The camera reaches its new place when the duration is over; a later move cancels it (the
     * callback then gets onCancel).
     */
    public final void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        final CameraPosition end = update.apply(this);
        pendingCallback = callback;
        // The SDK moves the camera step by step and calls onCameraChange many times along the way;
        // here getCameraPosition keeps the old camera until the delay ends, and the listener hears
        // only the final position.
        pendingAnimation = () -> {
            pendingAnimation = null;
            pendingCallback = null;
            setCamera(end);
            cameraChanged(end, true);
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.postDelayed(pendingAnimation, Math.max(0, durationMs));
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        mapView.placeInfoWindow();
    }

    private void cameraChanged(CameraPosition position, boolean finished) {
        if (destroyed || onCameraChangeListener == null) {
            return;
        }
        onCameraChangeListener.onCameraChange(position);
        if (finished) {
            onCameraChangeListener.onCameraChangeFinish(position);
        }
    }

    /** A finger drag on the map view: the map follows the finger. */
    void dragBy(float dx, float dy) {
        cancelAnimation();
        Point center = centerPoint();
        LatLng target = projection.fromScreenLocation(new Point(Math.round(center.x - dx), Math.round(center.y - dy)));
        setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
        cameraChanged(camera, false);
    }

    void dragEnded() {
        cameraChanged(camera, true);
    }

    /** A tap on the map view: a marker under the finger gets the click, else the map does. */
    void tap(float x, float y) {
        // A marker is hit when the tap falls within a 24 dp circle around its position, not by the
        // bounds of its drawn icon as in the SDK.
        float radius = 24 * mapView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= radius) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        hideInfoWindow(infoWindowMarker);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    // ---- listeners and style

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    /** Nothing is drawn, so there is no style to apply. */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    // ---- location layer

    public final void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    public final void setLocationSource(LocationSource source) {
        stopMyLocation();
        this.locationSource = source;
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    /**
     * Turning the layer on locates again: through the app's LocationSource if one is set, else
     * from the device position, once or repeatedly as the style's type says.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startMyLocation();
        } else {
            stopMyLocation();
        }
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void startMyLocation() {
        stopMyLocation();
        if (destroyed) {
            return;
        }
        if (locationSource != null) {
            locationSourceActive = true;
            locationSource.activate(this::onMyLocation);
            return;
        }
        try {
            locationClient = new AMapLocationClient(mapView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE);
        option.setInterval(myLocationStyle.getInterval());
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                onMyLocation(location);
            }
        });
        locationClient.startLocation();
    }

    private void stopMyLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    private void onMyLocation(Location location) {
        if (destroyed || !myLocationEnabled || location == null) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATE || type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    /** MapView.onDestroy: the location layer stops and nothing pending is delivered. */
    void destroy() {
        stopMyLocation();
        destroyed = true;
        pendingAnimation = null;
        pendingCallback = null;
        handler.removeCallbacksAndMessages(null);
    }
}

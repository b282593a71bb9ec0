/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView), whose map needs GL and native code: only the members this app calls. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The map view. It draws no map: it holds one {@link AMap}, the info window of a marker as its
 * child view, and turns a tap into a map or marker click and a drag into a camera move.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private final int touchSlop;
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options != null ? options.getCamera() : null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here, unlike the SDK's MapView, which builds its map in onCreate and needs that call
     * before the map is used; this one made its AMap in the constructor.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * The SDK restarts map drawing on resume and stops it on pause; with nothing drawn both bodies
     * are empty.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
        setInfoWindow(null);
    }

    /**
     * The SDK writes the map's state into the bundle; this one writes nothing, so no camera comes
     * back through onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    // ---- info window

    void setInfoWindow(View view) {
        if (view == infoWindow) {
            placeInfoWindow();
            return;
        }
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The info window stands centred above its marker's point. */
    void placeInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        Point anchor = map.infoWindowAnchor();
        if (anchor != null) {
            infoWindow.setX(anchor.x - infoWindow.getWidth() / 2f);
            infoWindow.setY(anchor.y - infoWindow.getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeInfoWindow();
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    performClick();
                    map.tap(x, y);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.dragEnded();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

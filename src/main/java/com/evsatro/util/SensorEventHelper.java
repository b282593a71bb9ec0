/*
 * Rotates a map marker to follow the phone's heading. After registerSensorListener, each
 * orientation event that passes the time check adds the display rotation to the azimuth and sets
 * the marker's angle. setCurrentMarker chooses the marker, and unRegisterSensorListener stops
 * every event for this helper.
 */
package com.evsatro.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 定位小蓝点的方向：turns the current location marker to the direction the phone points to,
 * read from the orientation sensor and corrected for the screen rotation. Updates come at most
 * every 100 ms.
 */
public class SensorEventHelper implements SensorEventListener {

    private static final long MIN_INTERVAL = 100;

    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private Marker marker;
    private long lastTime = 0;

    public SensorEventHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //noinspection deprecation
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        // Devices without this sensor give null; then nothing is registered and the marker never
        // turns.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        sensorManager.unregisterListener(this);
    }

    /**
     * 设置要转动的定位标记，null 表示不再转动
     */
    public void setCurrentMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < MIN_INTERVAL) return;
        // The clock moves on every event that passes the time check, even when no marker is set.
        lastTime = now;
        //noinspection deprecation
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && marker != null) {
            // Example: azimuth 350 with the screen turned 90 gives (350 + 90) % 360 = 80, and the
            // marker gets 360 - 80 = 280.
            float angle = (event.values[0] + getScreenRotationOnPhone()) % 360;
            // the map turns its markers counterclockwise
            marker.setRotateAngle(360 - angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 屏幕旋转角度
     */
    private int getScreenRotationOnPhone() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read on every event, so turning the phone is followed without registering again.
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}

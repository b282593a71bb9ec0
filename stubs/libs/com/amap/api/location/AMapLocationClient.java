/* Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), whose fixes need AMap's servers and a phone's sensors: only the members this app calls. */
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

/**
 * Reports the position that Android's LocationManager holds (GPS, else network, else fused last
 * known location of the application context), on the main thread: once, or every interval until
 * stopLocation(). With no position the result carries a non-zero error code; without the location
 * permission (checked as the SDK does) there is no position, only the permission's error. Address
 * fields come from the stand-in place list when asked for.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int backgroundNotificationId;

    /**
     * Unlike the SDK, which throws here until the privacy consent calls below have been made, this
     * constructor fails only for a null context.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Privacy consent: nothing is collected or sent here, so the answers change nothing. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Keeps locating in the background under the given notification (posted as the SDK does). */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        // The SDK runs its location service in the foreground under this notification; here no
        // service is started and the notification is only posted.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && notification != null) {
            manager.notify(notificationId, notification);
            backgroundNotificationId = notificationId;
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && backgroundNotificationId != 0) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(backgroundNotificationId);
            }
            backgroundNotificationId = 0;
        }
    }

    private void locate() {
        if (!started) {
            return;
        }
        AMapLocation result = readPosition();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(tick, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private AMapLocation readPosition() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        boolean denied = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (manager != null && !denied) {
            for (String provider : PROVIDERS) {
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    denied = true;
                } catch (IllegalArgumentException e) {
                    // provider unknown to this device
                }
                if (fix != null) {
                    break;
                }
            }
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setTime(System.currentTimeMillis());
            if (denied) {
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                failed.setErrorInfo("缺少定位权限");
            } else {
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
                failed.setErrorInfo("定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
            }
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        if (!option.isMockEnable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && fix.isMock()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
            location.setErrorInfo("定位结果被模拟导致定位失败");
            return location;
        }
        if (option.isNeedAddress()) {
            StandInPlaces.Place place = StandInPlaces.nearest(fix.getLatitude(), fix.getLongitude());
            float distance = place == null ? Float.MAX_VALUE : place.distanceTo(fix.getLatitude(), fix.getLongitude());
            // Beyond CITY_RADIUS of every listed place, the address fields stay empty strings,
            // whereas the SDK reverse-geocodes any fix through its servers.
            if (distance <= StandInPlaces.CITY_RADIUS) {
                location.setProvince(place.province);
                location.setCity(place.city);
                location.setDistrict(place.district);
                if (distance <= 1000) {
                    location.setAddress(place.province + place.city + place.district + place.address + "靠近" + place.name);
                } else {
                    location.setAddress(place.province + place.city + place.district);
                }
            }
        }
        return location;
    }
}

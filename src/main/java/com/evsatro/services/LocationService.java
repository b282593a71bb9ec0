/*
 * Runs continuous AMap location updates while the service lives and reports each successful fix to
 * the server. Each start request goes through startLocation, which stops any earlier run, creates
 * the client once, attaches a notification for background location, applies the options and starts
 * updates. The listener stores each good fix in GlobalVariables and hands an upload to a
 * two-thread pool; a failed fix is logged instead. Every fix, good or bad, is also written to
 * LocationLogManager. onDestroy stops updates and background location.
 */
package com.evsatro.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.UrlConstants;
import com.evsatro.room.LocationLogManager;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.R;

public class LocationService extends Service {
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Created once in startLocation and kept afterwards; stopLocation leaves it non-null so a
     * later start reuses it.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Built in onCreate, which Android runs before onStartCommand, so it exists before any
     * location callback can use it.
     */
    private ExecutorService threadPool;
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // AMap reports success with error code 0; only such fixes update the globals and
            // trigger an upload.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析aMapLocation获取相应内容。
                GlobalVariables.INSTANCE.setLongitude(aMapLocation.getLongitude());
                GlobalVariables.INSTANCE.setLatitude(aMapLocation.getLatitude());
                CommonUtils.tag("longitude:" + aMapLocation.getLongitude() + "\nlatitude"
                        + aMapLocation.getLatitude() + "\naltitude"
                        + aMapLocation.getAltitude());

                // The upload uses a blocking execute(), so it runs on the pool rather than in the
                // callback; close() releases the response.
                Runnable runnable = () -> {
                    try {
                        OkHttpUtils.post().url(UrlConstants.UPLOAD_TAG)
                                .headers(CommonUtils.getHeader())
                                .addParams("longitude", String.valueOf(aMapLocation.getLongitude()))
                                .addParams("latitude", String.valueOf(aMapLocation.getLatitude()))
                                .addParams("device_id", CommonUtils.getIMEIDeviceId(RunFastApplication.getAppInstance()))
                                .build().execute().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                };
                // A fixed pool of two threads runs at most two uploads at once; any further fixes
                // wait in the pool's unbounded queue.
                LocationService.this.threadPool.execute(runnable);
            } else {
                AliLogSaveUtil.saveLog("onLocationChanged\t" + aMapLocation.toString());
            }
            // Runs for every callback, so the local log holds failed fixes as well as good ones.
            LocationLogManager.Companion.insert(aMapLocation);
        }
    };
    private NotificationManager notificationManager = null;
    /**
     * Set once the channel exists, so buildNotification creates it only once per service instance.
     */
    boolean isCreateChannel = false;

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        threadPool = Executors.newFixedThreadPool(2);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        startLocation();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which restarts location.
        return START_STICKY;
    }

    void startLocation() {
        // Stopping first means repeated start requests restart updates on the same client rather
        // than start a second run.
        stopLocation();
        try {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            }

            // 2001 is the id under which the notification from buildNotification is shown while
            // background location is on.
            mLocationClient.enableBackgroundLocation(2001, buildNotification());

            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setMockEnable(false);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setLocationCacheEnable(false);
            // 24 * 1000 = 24000 ms, so a fix, and on success an upload, about every 24 seconds.
            mLocationOption.setInterval(24 * 1000);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setSensorEnable(true);
            mLocationOption.setGpsFirst(true);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(locationListener);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any setup failure is only printed; location stays off until the next start request.
            e.printStackTrace();
        }
    }

    void stopLocation() {
        if (mLocationClient != null) {
            //停止定位和关闭后台定位
            mLocationClient.stopLocation();
            // The true argument also removes the notification shown for background location.
            mLocationClient.disableBackgroundLocation(true);
        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0及以上
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The package name serves as channel id, giving the app one channel for this
            // notification.
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                //开启通知指示灯
                notificationChannel.enableLights(true);
                //指示灯颜色
                notificationChannel.setLightColor(Color.BLUE);
                //在桌面图标上显示角标
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        builder.setSmallIcon(com.binioter.guideview.R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行中")
                .setWhen(System.currentTimeMillis());

        // build() exists from API 16; older versions fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build();
        } else {
            return builder.getNotification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates so the client no longer calls the listener after the service is gone.
        stopLocation();
    }
}

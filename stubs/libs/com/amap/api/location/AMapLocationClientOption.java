/* Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): only the members this app calls. */
package com.amap.api.location;

/**
 * Settings of a location client. The stand-in honours once/interval, needAddress and mockEnable;
 * the mode and purpose are kept, the cache, sensor and GPS-first switches taken and left.
 */
public class AMapLocationClientOption {

    /**
     * Only Hight_Accuracy exists here; the SDK's mode enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * The SDK's purpose enum also has Sport, which is missing here.
     */
    public enum AMapLocationPurpose {
        SignIn, Transport
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean mockEnable = true;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    /** A purpose sets the SDK's presets for it: one fix. */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
        if (locationPurpose == AMapLocationPurpose.SignIn) {
            onceLocation = true;
            onceLocationLatest = true;
        }
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between fixes when not once; below 1000 counts as 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }
}

// Stand-in for the AMap location SDK (a device: the fix comes from the settings amap.lat / amap.lng): only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** One fix per startLocation (else a fix every two seconds until stopLocation). */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** The stand-in's fix is always the latest one, so nothing changes. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    /** The stand-in has one way to find the position: the setting. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}

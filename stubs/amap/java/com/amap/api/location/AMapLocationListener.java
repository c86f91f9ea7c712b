// Stand-in for the AMap location SDK (a device: the fix comes from the settings amap.lat / amap.lng): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

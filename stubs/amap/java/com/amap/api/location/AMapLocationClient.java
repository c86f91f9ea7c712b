// Stand-in for the AMap location SDK (a device: the fix comes from the settings amap.lat / amap.lng): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;

/**
 * startLocation answers on the main thread with the position of the system properties amap.lat
 * and amap.lng, the city code of amap.citycode (default 0825) and the POI name of amap.poi (by
 * default the nearest place or station within 200 m). Without a position set, it answers error 13
 * as a device with no fix would.
 */
public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private static final double NEAR_POI_M = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
            if (!option.isOnceLocation()) {
                mainHandler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix() {
        AMapLocation location = new AMapLocation("lbs");
        LatLonPoint here = CityData.devicePosition();
        if (here == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败，未获得WIFI列表和基站信息，且GPS当前不可用");
            return location;
        }
        location.setLatitude(here.getLatitude());
        location.setLongitude(here.getLongitude());
        location.setCityCode(System.getProperty("amap.citycode", "0825"));
        String poi = System.getProperty("amap.poi");
        location.setPoiName(poi != null ? poi : nearestPoiName(here));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String nearestPoiName(LatLonPoint here) {
        CityData data = CityData.get();
        String name = "";
        double nearest = NEAR_POI_M;
        for (CityData.Place p : data.places) {
            double d = CityData.distance(here.getLatitude(), here.getLongitude(), p.lat, p.lng);
            if (d <= nearest) {
                nearest = d;
                name = p.name;
            }
        }
        for (CityData.Station s : data.stations) {
            double d = CityData.distance(here.getLatitude(), here.getLongitude(), s.lat, s.lng);
            if (d <= nearest) {
                nearest = d;
                name = s.name;
            }
        }
        return name;
    }
}

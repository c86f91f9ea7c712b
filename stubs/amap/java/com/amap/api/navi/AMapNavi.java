// Stand-in for the AMap navigation SDK (a device and a map renderer: plain stand-in): only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Walking navigation on a straight route. Each listener added hears that navigation is ready;
 * calculateWalkRoute reports the route; startNavi reports the start and how far the destination
 * is from the device (the amap.lat / amap.lng setting, else the route's start), and the arrival
 * when the device is there already. Everything is reported on the main thread.
 */
public class AMapNavi {
    private static final int ROUTE_ID = 12;
    private static final double WALK_SPEED_MS = 1.2;
    private static final double ARRIVED_M = 20;
    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng routeStart;
    private NaviLatLng routeEnd;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        mainHandler.post(() -> {
            routeStart = from;
            routeEnd = to;
            int[] ids = {ROUTE_ID};
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
            }
        });
        return true;
    }

    /** Follows the calculated route; false when there is none yet. */
    public boolean startNavi(int naviType) {
        if (routeEnd == null) {
            return false;
        }
        navigating = true;
        mainHandler.post(() -> {
            if (!navigating) {
                return;
            }
            LatLonPoint device = CityData.devicePosition();
            double lat = device != null ? device.getLatitude() : routeStart.getLatitude();
            double lng = device != null ? device.getLongitude() : routeStart.getLongitude();
            double left = CityData.distance(lat, lng, routeEnd.getLatitude(), routeEnd.getLongitude());
            NaviInfo info = new NaviInfo((int) Math.round(left), (int) Math.round(left / WALK_SPEED_MS));
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onStartNavi(naviType);
                listener.onNaviInfoUpdate(info);
            }
            if (left <= ARRIVED_M) {
                navigating = false;
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onArriveDestination();
                }
            }
        });
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }
}

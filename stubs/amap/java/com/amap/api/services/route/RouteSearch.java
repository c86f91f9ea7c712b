// Stand-in for the AMap search SDK (AMap's servers: answers computed from stubs/server/data): only the members this app calls.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Bus route planning over the city's lines: walk to a stop near the start, ride one line (either
 * way along it) to a stop near the end, walk on. Each line gives at most its best plan; plans that
 * save no walking against walking straight there are left out. Answered on the main thread.
 */
public class RouteSearch {
    /** Farthest walk to or from a stop, in metres. */
    private static final double MAX_WALK_M = 1000;
    private static final double WALK_SPEED_MS = 1.2;
    private static final double BUS_SPEED_MS = 5;
    private static final int MODE_CHEAPEST = 1;
    private static final int MODE_LEAST_WALK = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        mainHandler.post(() -> {
            BusRouteResult result = new BusRouteResult(plan(query));
            if (listener != null) {
                listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static List<BusPath> plan(BusRouteQuery query) {
        List<BusPath> paths = new ArrayList<>();
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        if (from == null || to == null) {
            return paths;
        }
        Comparator<BusPath> order = order(query.mode);
        double straight = distance(from, to);
        for (CityData.Line line : CityData.get().lines) {
            List<CityData.Station> stops = line.stations;
            BusPath best = null;
            for (int i = 0; i < stops.size(); i++) {
                double walkIn = distance(from, stops.get(i));
                for (int j = 0; j < stops.size() && walkIn <= MAX_WALK_M; j++) {
                    double walkOut = distance(to, stops.get(j));
                    if (j == i || walkOut > MAX_WALK_M || walkIn + walkOut >= straight) {
                        continue;
                    }
                    BusPath path = ride(line, i, j, from, to, walkIn, walkOut);
                    if (best == null || order.compare(path, best) < 0) {
                        best = path;
                    }
                }
            }
            if (best != null) {
                paths.add(best);
            }
        }
        Collections.sort(paths, order);
        return paths;
    }

    private static Comparator<BusPath> order(int mode) {
        Comparator<BusPath> byDuration = Comparator.comparingLong(BusPath::getDuration);
        if (mode == MODE_CHEAPEST) {
            return Comparator.comparingDouble(BusPath::getCost).thenComparing(byDuration);
        }
        if (mode == MODE_LEAST_WALK) {
            return Comparator.comparingDouble(BusPath::getWalkDistance).thenComparing(byDuration);
        }
        return byDuration;
    }

    /** The plan that rides the line from its i-th stop to its j-th (backwards when j < i). */
    private static BusPath ride(CityData.Line line, int i, int j, LatLonPoint from, LatLonPoint to,
                                double walkIn, double walkOut) {
        List<CityData.Station> stops = line.stations;
        int step = j > i ? 1 : -1;
        double rideDistance = 0;
        List<BusStationItem> passed = new ArrayList<>();
        for (int k = i; k != j; k += step) {
            CityData.Station a = stops.get(k);
            CityData.Station b = stops.get(k + step);
            rideDistance += CityData.distance(a.lat, a.lng, b.lat, b.lng);
            if (k != i) {
                passed.add(new BusStationItem(a.name));
            }
        }
        String direction = step > 0 ? line.startStation + "--" + line.endStation
                : line.endStation + "--" + line.startStation;
        CityData.Station departure = stops.get(i);
        CityData.Station arrival = stops.get(j);
        RouteBusLineItem bus = new RouteBusLineItem(line.lineName + "(" + direction + ")",
                new BusStationItem(departure.name), new BusStationItem(arrival.name), passed);

        List<BusStep> steps = new ArrayList<>();
        List<RouteBusLineItem> buses = new ArrayList<>();
        buses.add(bus);
        steps.add(new BusStep(walk(from, departure, walkIn, true), buses));
        RouteBusWalkItem lastWalk = walk(to, arrival, walkOut, false);
        if (lastWalk != null) {
            steps.add(new BusStep(lastWalk, new ArrayList<>()));
        }
        long duration = Math.round((walkIn + walkOut) / WALK_SPEED_MS + rideDistance / BUS_SPEED_MS);
        return new BusPath(steps, duration, Math.round(walkIn + rideDistance + walkOut),
                Math.round(walkIn + walkOut), line.price);
    }

    /** The walk between a point and a stop (to the stop when toStop), or null when under a metre. */
    private static RouteBusWalkItem walk(LatLonPoint point, CityData.Station stop, double metres, boolean toStop) {
        if (metres < 1) {
            return null;
        }
        LatLonPoint stopPoint = new LatLonPoint(stop.lat, stop.lng);
        return toStop ? new RouteBusWalkItem(point, stopPoint, Math.round(metres))
                : new RouteBusWalkItem(stopPoint, point, Math.round(metres));
    }

    private static double distance(LatLonPoint point, CityData.Station stop) {
        return CityData.distance(point.getLatitude(), point.getLongitude(), stop.lat, stop.lng);
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return CityData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * The ends and the mode (1 cheapest, 3 least walking, others fastest). The city codes and the
     * night-bus flag need no handling: the data holds one city and no night lines.
     */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public void setCityd(String cityd) {
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);
    }
}

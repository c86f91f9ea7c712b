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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bus route planning over the city's lines: walk to a stop near the start, ride a line (either way
 * along it) to a stop near the end, or change once at a stop two lines share, walk on. Each line,
 * or pair of lines, gives at most its best plan; plans that save no walking against walking
 * straight there are left out. Answered on the main thread.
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
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        if (from == null || to == null) {
            return new ArrayList<>();
        }
        Comparator<BusPath> order = order(query.mode);
        double straight = distance(from, to);
        // the best plan for each line; when no line goes there, for each pair of lines with a
        // change at a stop they share
        Map<String, BusPath> best = new LinkedHashMap<>();
        List<CityData.Line> lines = CityData.get().lines;
        for (CityData.Line line : lines) {
            for (int i = 0; i < line.stations.size(); i++) {
                for (int j = 0; j < line.stations.size(); j++) {
                    if (j != i && distance(from, line.stations.get(i)) <= MAX_WALK_M) {
                        keepBetter(best, line.lineName, order, straight, from, to, ride(line, i, j));
                    }
                }
            }
        }
        boolean direct = !best.isEmpty();
        for (CityData.Line first : lines) {
            for (int i = 0; i < first.stations.size() && !direct; i++) {
                if (distance(from, first.stations.get(i)) > MAX_WALK_M) {
                    continue;
                }
                for (CityData.Line second : lines) {
                    for (int change = 0; change < first.stations.size() && second != first; change++) {
                        int onSecond = second.stations.indexOf(first.stations.get(change));
                        if (change == i || onSecond < 0) {
                            continue;
                        }
                        for (int j = 0; j < second.stations.size(); j++) {
                            if (j != onSecond) {
                                keepBetter(best, first.lineName + ">" + second.lineName, order, straight, from, to,
                                        ride(first, i, change), ride(second, onSecond, j));
                            }
                        }
                    }
                }
            }
        }
        List<BusPath> paths = new ArrayList<>(best.values());
        Collections.sort(paths, order);
        return paths;
    }

    /** Keeps the plan of these rides under the key when it ends near the destination and beats the one kept. */
    private static void keepBetter(Map<String, BusPath> best, String key, Comparator<BusPath> order, double straight,
                                   LatLonPoint from, LatLonPoint to, Ride... rides) {
        double walkIn = distance(from, rides[0].departure);
        double walkOut = distance(to, rides[rides.length - 1].arrival);
        if (walkOut > MAX_WALK_M || walkIn + walkOut >= straight) {
            return;
        }
        List<BusStep> steps = new ArrayList<>();
        double rideMetres = 0;
        float cost = 0;
        for (Ride ride : rides) {
            List<RouteBusLineItem> buses = new ArrayList<>();
            buses.add(ride.item);
            steps.add(new BusStep(steps.isEmpty() ? walk(from, ride.departure, walkIn, true) : null, buses));
            rideMetres += ride.metres;
            cost += ride.price;
        }
        RouteBusWalkItem lastWalk = walk(to, rides[rides.length - 1].arrival, walkOut, false);
        if (lastWalk != null) {
            steps.add(new BusStep(lastWalk, new ArrayList<>()));
        }
        long duration = Math.round((walkIn + walkOut) / WALK_SPEED_MS + rideMetres / BUS_SPEED_MS);
        BusPath path = new BusPath(steps, duration, Math.round(walkIn + rideMetres + walkOut),
                Math.round(walkIn + walkOut), cost);
        BusPath kept = best.get(key);
        if (kept == null || order.compare(path, kept) < 0) {
            best.put(key, path);
        }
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

    /** A ride on one line from its i-th stop to its j-th (backwards when j < i). */
    private static final class Ride {
        CityData.Station departure;
        CityData.Station arrival;
        RouteBusLineItem item;
        double metres;
        float price;
    }

    private static Ride ride(CityData.Line line, int i, int j) {
        List<CityData.Station> stops = line.stations;
        int step = j > i ? 1 : -1;
        Ride ride = new Ride();
        List<BusStationItem> passed = new ArrayList<>();
        for (int k = i; k != j; k += step) {
            CityData.Station a = stops.get(k);
            CityData.Station b = stops.get(k + step);
            ride.metres += CityData.distance(a.lat, a.lng, b.lat, b.lng);
            if (k != i) {
                passed.add(new BusStationItem(a.name));
            }
        }
        String direction = step > 0 ? line.startStation + "--" + line.endStation
                : line.endStation + "--" + line.startStation;
        ride.departure = stops.get(i);
        ride.arrival = stops.get(j);
        ride.price = line.price;
        ride.item = new RouteBusLineItem(line.lineName + "(" + direction + ")",
                new BusStationItem(ride.departure.name), new BusStationItem(ride.arrival.name), passed);
        return ride;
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

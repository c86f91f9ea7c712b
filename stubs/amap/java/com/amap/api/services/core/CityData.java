// Stand-in for the AMap SDKs (AMap's servers: answers computed from stubs/server/data): the shared data the answers use.
package com.amap.api.services.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The city's stations, lines and places, read from stations.json, lines.json and places.json in
 * the folder named by the system property stub.data.dir (default stubs/server/data), and the
 * device's position from the properties amap.lat / amap.lng. Not part of the AMap API.
 */
public final class CityData {
    private static final String TAG = "CityData";
    private static final double EARTH_RADIUS_M = 6371000;
    private static CityData loaded;
    private static String loadedFrom;

    public final List<Station> stations = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();

    public static final class Station {
        public String id;
        public String name;
        public double lat;
        public double lng;
    }

    public static final class Line {
        public String lineName;
        public String startStation;
        public String endStation;
        public float price;
        /** In the order the line runs from startStation to endStation. */
        public final List<Station> stations = new ArrayList<>();
    }

    public static final class Place {
        public String id;
        public String name;
        public String address;
        public String district;
        public double lat;
        public double lng;
    }

    private CityData() {
    }

    /** The data of the folder the setting names now (read again when the setting changes). */
    public static synchronized CityData get() {
        String dir = System.getProperty("stub.data.dir", "stubs/server/data");
        if (loaded == null || !dir.equals(loadedFrom)) {
            loaded = read(new File(dir));
            loadedFrom = dir;
        }
        return loaded;
    }

    private static CityData read(File dir) {
        CityData data = new CityData();
        Map<String, Station> byId = new HashMap<>();
        for (JSONObject o : array(new File(dir, "stations.json"))) {
            Station s = new Station();
            s.id = o.optString("id");
            s.name = o.optString("name");
            s.lat = o.optDouble("lat");
            s.lng = o.optDouble("lng");
            data.stations.add(s);
            byId.put(s.id, s);
        }
        for (JSONObject o : array(new File(dir, "lines.json"))) {
            Line line = new Line();
            line.lineName = o.optString("lineName");
            line.startStation = o.optString("startStation");
            line.endStation = o.optString("endStation");
            line.price = (float) o.optDouble("price", 0);
            JSONArray ids = o.optJSONArray("stations");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                Station s = byId.get(ids.optString(i));
                if (s != null) {
                    line.stations.add(s);
                }
            }
            data.lines.add(line);
        }
        for (JSONObject o : array(new File(dir, "places.json"))) {
            Place p = new Place();
            p.id = o.optString("id");
            p.name = o.optString("name");
            p.address = o.optString("address");
            p.district = o.optString("district");
            p.lat = o.optDouble("lat");
            p.lng = o.optDouble("lng");
            data.places.add(p);
        }
        return data;
    }

    private static List<JSONObject> array(File file) {
        List<JSONObject> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no data from " + file + ": " + e);
        }
        return items;
    }

    /** The lines that stop at the station, by name. */
    public List<String> lineNamesAt(Station station) {
        List<String> names = new ArrayList<>();
        for (Line line : lines) {
            if (line.stations.contains(station)) {
                names.add(line.lineName);
            }
        }
        return names;
    }

    /** The device's position from amap.lat / amap.lng, or null when they are not set. */
    public static LatLonPoint devicePosition() {
        try {
            String lat = System.getProperty("amap.lat");
            String lng = System.getProperty("amap.lng");
            if (lat == null || lng == null) {
                return null;
            }
            return new LatLonPoint(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Places and stations whose name contains the keyword (stations as "name(公交站)"), as POIs
     * with their distance from the device when its position is set, nearest first.
     */
    public List<PoiItem> findPois(String keyword) {
        List<PoiItem> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim().toLowerCase();
        for (Place p : places) {
            if (p.name.toLowerCase().contains(key)) {
                PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
                item.setAdName(p.district);
                found.add(item);
            }
        }
        for (Station s : stations) {
            if (s.name.toLowerCase().contains(key)) {
                found.add(new PoiItem(s.id, new LatLonPoint(s.lat, s.lng), s.name + "(公交站)",
                        String.join(";", lineNamesAt(s))));
            }
        }
        LatLonPoint here = devicePosition();
        if (here != null) {
            for (PoiItem item : found) {
                LatLonPoint p = item.getLatLonPoint();
                item.setDistance((int) Math.round(distance(here.getLatitude(), here.getLongitude(),
                        p.getLatitude(), p.getLongitude())));
            }
            found.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        return found;
    }
}

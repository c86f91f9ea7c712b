// Backend stand-in used by the tests and the device runner (not the real server): bus and tram
// lines and stations (stations.json, lines.json), live vehicle positions, the bus-position
// server's getBusInfoByLineNo, and custom (charter) buses. Vehicles move along their line's
// stations with the time since the server started: constant speed between stations, a stop at each.
package stub.server;

import bus.suining.systech.com.gj.util.GeoUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Backend.empty;
import static stub.server.Backend.map;
import static stub.server.Backend.refuse;

/**
 * Builds in-memory bus and tram lines from stations.json and lines.json in the constructor, then
 * registers route handlers on the Backend that answer line, station, tram-site and charter-bus
 * queries from those lists. Vehicle positions are not stored: run() recomputes them on each
 * request, placing vehicle k on a repeating cycle of dwell at each station and constant-speed
 * travel between stations, derived from configured speeds and the time since Backend start.
 * Charter applications pass addCustom's checks before being appended to the custom list, which the
 * list query narrows through Backend.mine and a createTime month prefix, and setCustomStatus
 * updates by id.
 */
final class BusEndpoints {
    private final Backend b;
    private final List<Line> lines = new ArrayList<>();
    private final List<Map<String, Object>> custom = new ArrayList<>();

    private static final class Station {
        String id, name;
        double lat, lng;
    }

    private static final class Line {
        String lineNo, lineName, type, firstTime, lastTime;
        int price;
        List<Station> stations = new ArrayList<>();

        List<Station> dir(int down) {
            return down == 1 ? Backend.reversed(stations) : stations;
        }
    }

    /** Where one vehicle is: at station i, or between i and i+1. */
    private static final class Run {
        int i;
        boolean atStation;
        double lat, lng, bearing, kmh;
        long since;   // arrival at / departure from station i
        List<Station> st;
    }

    BusEndpoints(Backend b) {
        this.b = b;
        Map<String, Station> stations = new LinkedHashMap<>();
        for (JsonObject o : Backend.objects(b.array("stations.json"))) {
            Station s = new Station();
            s.id = o.get("id").getAsString();
            s.name = o.get("name").getAsString();
            s.lat = o.get("lat").getAsDouble();
            s.lng = o.get("lng").getAsDouble();
            stations.put(s.id, s);
        }
        for (JsonObject o : Backend.objects(b.array("lines.json"))) {
            Line l = new Line();
            l.lineNo = o.get("lineNo").getAsString();
            l.lineName = o.get("lineName").getAsString();
            l.type = o.get("type").getAsString();
            l.firstTime = o.get("firstTime").getAsString();
            l.lastTime = o.get("lastTime").getAsString();
            l.price = o.get("price").getAsInt();
            for (JsonElement id : o.getAsJsonArray("stations")) {
                l.stations.add(stations.get(id.getAsString()));
            }
            lines.add(l);
        }
        b.on("POST", "travel/queryBusLineList", r -> {
            List<String> names = new ArrayList<>();
            lines.forEach(l -> names.add(l.lineName));
            return names;
        });
        b.on("POST", "travel/queryRealTimeBusLineList", r -> {
            List<Object> out = new ArrayList<>();
            for (Line l : lines("bus")) {
                out.add(map("lineName", l.lineName, "lineNo", l.lineNo, "isUpDown", "0",
                        "stationId", l.stations.get(0).id, "labelNo", "1", "distance", "0"));
            }
            return out;
        });
        b.on("POST", "travel/queryRealTimeBusStationLine", this::lineStations);
        b.on("POST", "travel/queryRealTimeBusLineByStationName", this::linesByStation);
        b.on("POST", "travel/querySites", this::sites);
        b.on("POST", "travel/queryLines", this::tramLines);
        b.on("POST", "realTimeTram/getTramStatus", this::trams);
        b.on("GET", "BusService/services/BusService/getBusInfoByLineNo", this::buses);
        b.on("POST", "travel/queryBusType", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject t : Backend.objects(b.array("bustypes.json"))) {
                List<String> pics = new ArrayList<>();
                t.getAsJsonArray("detailPics").forEach(p -> pics.add(b.fileUrl(p.getAsString())));
                out.add(map("typeId", t.get("typeId").getAsString(), "typeName", t.get("typeName").getAsString(),
                        "capacity", t.get("capacity").getAsInt(), "logoPicUrl", b.fileUrl(t.get("logo").getAsString()),
                        "detail", t.get("detail").getAsString(), "detailPicUrl", pics));
            }
            return out;
        });
        b.on("POST", "travel/addCustomBus", this::addCustom);
        b.on("POST", "travel/queryCustomBusList", r -> {
            String ym = r.str("yearMonth");
            List<Map<String, Object>> all = Backend.mine(custom, r.user());
            all.removeIf(m -> !empty(ym) && !((String) m.get("createTime")).startsWith(ym));
            return map("total", all.size(), "data", Backend.page(all, r.num("page", 1), r.num("size", 500)));
        });
    }

    private List<Line> lines(String type) {
        List<Line> out = new ArrayList<>();
        for (Line l : lines) {
            if (l.type.equals(type)) {
                out.add(l);
            }
        }
        return out;
    }

    private Line byName(String name) {
        for (Line l : lines) {
            if (l.lineName.equals(name) || l.lineNo.equals(name)) {
                return l;
            }
        }
        return null;
    }

    /** Metres between two stations. */
    private static double metres(Station a, Station c) {
        double la1 = Math.toRadians(a.lat), la2 = Math.toRadians(c.lat);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(c.lng - a.lng) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }

    /** Segment colour by the hour: 2 (amber) in the morning and evening peaks, else 3 (green). */
    private static int state() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return h == 7 || h == 8 || h == 17 || h == 18 ? 2 : 3;
    }

    /** With lineNo: both directions' stations of that bus line; else the lines and stations matching searchLike. */
    private Object lineStations(Backend.Req r) {
        String lineNo = r.str("lineNo");
        String like = r.str("searchLike");
        String stationId = r.str("stationId");
        List<Object> rows = new ArrayList<>();
        List<Object> notices = new ArrayList<>();
        if (!empty(lineNo)) {
            Line l = byName(lineNo);
            if (l == null || !l.type.equals("bus")) {
                throw refuse("线路不存在");
            }
            for (int d = 0; d < 2; d++) {
                List<Station> st = l.dir(d);
                double dist = 0;
                for (int i = 0; i < st.size(); i++) {
                    dist += i == 0 ? 0 : metres(st.get(i - 1), st.get(i));
                    Station s = st.get(i);
                    rows.add(map("stationName", s.name, "stationId", s.id, "lineName", l.lineName, "lineNo", l.lineNo,
                            "isUpDown", d, "labelNo", "" + (i + 1), "lat", s.lat, "lng", s.lng, "distance", (float) dist,
                            "firstTime", l.firstTime, "lastTime", l.lastTime, "stationFirst", st.get(0).name,
                            "stationLast", st.get(st.size() - 1).name, "stationSum", st.size(), "state", state(), "searchType", "station"));
                }
            }
            for (JsonObject n : Backend.objects(b.array("notices.json"))) {
                if (n.has("lineNo") && n.get("lineNo").getAsString().equals(l.lineNo)) {
                    notices.add(map("createTime", n.get("createTime").getAsString(), "msg", n.get("content").getAsString(),
                            "title", n.get("title").getAsString()));
                }
            }
        } else {
            Set<String> names = new LinkedHashSet<>();
            for (Line l : lines("bus")) {
                boolean passes = false;
                for (Station s : l.stations) {
                    passes |= s.id.equals(stationId);
                }
                if (passes || (!empty(like) && (l.lineName.contains(like) || l.lineNo.contains(like)))) {
                    for (int d = 0; d < 2; d++) {
                        List<Station> st = l.dir(d);
                        rows.add(map("lineName", l.lineName, "lineNo", l.lineNo, "isUpDown", d, "stationFirst", st.get(0).name,
                                "stationLast", st.get(st.size() - 1).name, "stationSum", st.size(), "firstTime", l.firstTime,
                                "lastTime", l.lastTime, "stationId", "", "searchType", "line"));
                    }
                }
            }
            for (Line l : lines("bus")) {
                for (Station s : l.stations) {
                    if (!empty(like) && s.name.contains(like) && names.add(s.name)) {
                        rows.add(map("stationName", s.name, "stationId", s.id, "lineNo", "", "lineName", "",
                                "lat", s.lat, "lng", s.lng, "searchType", "station"));
                    }
                }
            }
        }
        return map("total", rows.size(), "data", Backend.page(rows, r.num("page", 0), r.num("size", 0)), "lineNotice", notices);
    }

    private Object linesByStation(Backend.Req r) {
        String name = r.str("stationName");
        List<Object> rows = new ArrayList<>();
        for (Line l : lines("bus")) {
            for (int d = 0; d < 2; d++) {
                List<Station> st = l.dir(d);
                if (st.stream().anyMatch(s -> s.name.equals(name))) {
                    rows.add(map("lineNo", l.lineNo, "lineName", l.lineName, "isUpDown", d,
                            "stationFirst", st.get(0).name, "stationLast", st.get(st.size() - 1).name));
                }
            }
        }
        return map("total", rows.size(), "lineList", Backend.page(rows, r.num("page", 1), r.num("size", 200)));
    }

    /** Tram lines: stations with the distance to the next one each way, and fares between stations. */
    private Object sites(Backend.Req r) {
        List<Object> info = new ArrayList<>();
        Map<String, String> prices = new LinkedHashMap<>();
        for (Line l : lines("tram")) {
            List<Station> st = l.stations;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < st.size(); i++) {
                list.add(map("STAION_NAME", st.get(i).name, "STATION_SEQ", i + 1, "STATION_LATITUDE", st.get(i).lat,
                        "STATION_LONGITUDE", st.get(i).lng,
                        "UP_DISTANCE", i < st.size() - 1 ? (float) metres(st.get(i), st.get(i + 1)) : 0f,
                        "DOWN_DISTANCE", i > 0 ? (float) metres(st.get(i), st.get(i - 1)) : 0f));
                for (Station other : st) {
                    if (other != st.get(i)) {
                        prices.put(st.get(i).name + "-" + other.name, "" + l.price * 100);
                    }
                }
            }
            info.add(map("lineName", l.lineName, "subsectionInfo", List.of(map("subsectionSeq", "1", "stationList", list))));
        }
        return map("lineInfo", info, "priceFile", prices);
    }

    private Object tramLines(Backend.Req r) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Line l : lines("tram")) {
            String map = "line-" + l.lineNo + ".png";
            out.add(map("lineName", l.lineName, "lineUrl", b.file(map) != null ? b.fileUrl(map) : null,
                    "startSite", l.stations.get(0).name, "endSite", l.stations.get(l.stations.size() - 1).name,
                    "startTime", l.firstTime, "endTime", l.lastTime));
        }
        return map("total", out.size(), "data", Backend.page(out, r.num("page", 1), r.num("size", 500)));
    }

    /**
     * Vehicle k of a line in one direction: the vehicles run a loop over the stations, spaced
     * evenly in time; the other direction is offset by half a spacing.
     */
    private Run run(Line l, int down, int k) {
        Run run = new Run();
        run.st = l.dir(down);
        int n = run.st.size();
        double v = b.cfgInt(l.type.equals("tram") ? "tramSpeedKmh" : "busSpeedKmh") / 3.6;
        double dwell = b.cfgInt("dwellSeconds");
        double period = n * dwell;
        for (int i = 0; i + 1 < n; i++) {
            period += metres(run.st.get(i), run.st.get(i + 1)) / v;
        }
        int per = b.cfgInt("vehiclesPerDirection");
        long now = System.currentTimeMillis();
        double t = ((now - b.startMillis) / 1000.0 + (k + 0.5 * down) * period / per) % period;
        for (int i = 0; i < n; i++) {
            Station s = run.st.get(i);
            Station next = run.st.get(Math.min(i + 1, n - 1));
            run.i = i;
            run.bearing = bearing(i + 1 < n ? s : run.st.get(i - 1), i + 1 < n ? next : s);
            if (t < dwell || i == n - 1) {
                run.atStation = true;
                run.lat = s.lat;
                run.lng = s.lng;
                run.since = now - (long) (Math.min(t, dwell) * 1000);
                return run;
            }
            t -= dwell;
            double travel = metres(s, next) / v;
            if (t < travel) {
                double f = t / travel;
                run.lat = s.lat + (next.lat - s.lat) * f;
                run.lng = s.lng + (next.lng - s.lng) * f;
                run.kmh = v * 3.6;
                run.since = now - (long) (t * 1000);
                return run;
            }
            t -= travel;
        }
        return run;
    }

    /** Degrees clockwise from north. */
    private static double bearing(Station a, Station c) {
        double dx = (c.lng - a.lng) * Math.cos(Math.toRadians(a.lat));
        double deg = Math.toDegrees(Math.atan2(dx, c.lat - a.lat));
        return deg < 0 ? deg + 360 : deg;
    }

    String plate(String lineName, int n) {
        Line l = byName(lineName);
        String digits = l == null ? "0" : l.lineNo.replaceAll("\\D", "");
        return String.format("川J%s%03d%02d", l != null && l.type.equals("tram") ? "T" : "", Integer.parseInt("0" + digits), n);
    }

    /** Number of stops between two stations of a line, or "" when either is not on it. */
    String stops(String lineName, String from, String to) {
        Line l = byName(lineName);
        int a = -1, c = -1;
        for (int i = 0; l != null && i < l.stations.size(); i++) {
            a = l.stations.get(i).name.equals(from) ? i : a;
            c = l.stations.get(i).name.equals(to) ? i : c;
        }
        return a < 0 || c < 0 ? "" : "" + Math.abs(c - a);
    }

    /**
     * The bus-position server: a bare JSON array of the line's buses, both directions. Positions are
     * GPS (WGS84) ones, as a bus reports them: the map (GCJ-02) position less the app's WGS84→GCJ-02 offset.
     */
    private Object buses(Backend.Req r) {
        Line l = byName(r.query.getOrDefault("lineNo", ""));
        List<Object> out = new ArrayList<>();
        int per = b.cfgInt("vehiclesPerDirection");
        for (int d = 0; l != null && l.type.equals("bus") && d < 2; d++) {
            for (int k = 0; k < per; k++) {
                Run run = run(l, d, k);
                double[] gcj = GeoUtil.offsetCoordinate(run.lat, run.lng);
                out.add(map("busNo", plate(l.lineName, d * per + k + 1), "busType", k % 2 == 0 ? 1 : 3,
                        "isStation", run.atStation ? run.i + 1 : -(run.i + 1), "isUpDown", d,
                        "lat", 2 * run.lat - gcj[0], "lng", 2 * run.lng - gcj[1],
                        "lineNo", l.lineNo, "orientation", (float) run.bearing, "runState", 1,
                        "siteTime", new SimpleDateFormat("HH:mm:ss").format(new Date(run.since)), "velocity", (float) run.kmh));
            }
        }
        return new Backend.Raw(200, "application/json;charset=utf-8", Backend.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** All trams; data is the list as a JSON string. */
    private Object trams(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        int per = b.cfgInt("vehiclesPerDirection");
        for (Line l : lines("tram")) {
            for (int d = 0; d < 2; d++) {
                String side = d == 0 ? "（上）" : "（下）";
                for (int k = 0; k < per; k++) {
                    Run run = run(l, d, k);
                    Station from = run.st.get(run.i);
                    Station to = run.st.get(Math.min(run.i + 1, run.st.size() - 1));
                    out.add(map("tramCode", String.format("%s-%02d", l.lineNo, d * per + k + 1), "pathCode", l.lineNo + (d == 0 ? "U" : "D"),
                            "lineCode", l.lineName.replaceAll("^T|线$", ""), "isUpDown", d == 0 ? "up" : "down",
                            "latitude", run.lat, "longitude", run.lng, "speed", (int) Math.round(run.kmh),
                            "atStation", run.atStation, "leaveStation", !run.atStation,
                            "fromTerminus", from.id, "fromTerminusName", from.name + side,
                            "toTerminus", to.id, "toTerminusName", to.name + side));
                }
            }
        }
        return Backend.GSON.toJson(out);
    }

    private static Date parseTime(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(f);
                format.setLenient(false);
                return format.parse(s);
            } catch (Exception ignored) {
                // next format
            }
        }
        return null;
    }

    private Object addCustom(Backend.Req r) {
        Backend.User u = r.user();
        String title = r.str("customTitle");
        if (empty(title) || title.length() > 30) {
            throw refuse("请输入1-30字的标题");
        }
        Date start = r.str("startTime") == null ? null : parseTime(r.str("startTime"));
        Date end = r.str("endTime") == null ? null : parseTime(r.str("endTime"));
        if (start == null || end == null) {
            throw refuse("请选择用车时间");
        }
        if (!start.after(new Date())) {
            throw refuse("开始时间需晚于当前时间");
        }
        if (!end.after(start)) {
            throw refuse("结束时间需晚于开始时间");
        }
        if (empty(r.str("startSite")) || empty(r.str("endSite"))) {
            throw refuse("请选择起点和终点");
        }
        int number = r.num("number", 0);
        if (number < 1) {
            throw refuse("请输入乘车人数");
        }
        String typeName = "";
        String typeId = r.str("typeId");
        if (!empty(typeId)) {
            JsonObject type = null;
            for (JsonObject t : Backend.objects(b.array("bustypes.json"))) {
                type = t.get("typeId").getAsString().equals(typeId) ? t : type;
            }
            if (type == null) {
                throw refuse("车型不存在");
            }
            if (number > type.get("capacity").getAsInt()) {
                throw refuse("乘车人数超过该车型座位数");
            }
            typeName = type.get("typeName").getAsString();
        }
        if (empty(r.str("userName")) || !Backend.isPhone(r.str("userPhone"))) {
            throw refuse("请填写联系人和正确的手机号");
        }
        custom.add(map("user", u, "id", b.next("CB"), "customTitle", title, "startTime", r.str("startTime"),
                "endTime", r.str("endTime"), "createTime", Backend.now(), "startSite", r.str("startSite"),
                "endSite", r.str("endSite"), "busType", typeName, "number", "" + number, "remark", r.str("remark"),
                "userName", r.str("userName"), "userPhone", r.str("userPhone"), "purpose", r.str("purpose"), "recordStatus", 0));
        return new Backend.Ok("提交成功", null);
    }

    void setCustomStatus(String id, int status) {
        for (Map<String, Object> m : custom) {
            if (m.get("id").equals(id)) {
                m.put("recordStatus", status);
                return;
            }
        }
        throw new IllegalArgumentException("no such application: " + id);
    }
}

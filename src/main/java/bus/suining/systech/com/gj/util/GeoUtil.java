/*
 * Two coordinate helpers. getDistance gives the haversine great-circle distance on a sphere of
 * radius earthRadius. offsetCoordinate converts WGS84 to GCJ-02 by adding an offset that
 * computeOffset calculates and returns in a GeoOffset.
 */
package bus.suining.systech.com.gj.util;

public class GeoUtil {
    /**
     * Radius in metres, so getDistance returns metres.
     */
    private static double earthRadius = 6378137;

    /**
     * 计算两经纬度之间的距离
     * @param lon1 起点坐标经度
     * @param lat1 起点坐标纬度
     * @param lon2 终点经度
     * @param lat2 终点纬度
     * @return 距离
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        // Takes longitude before latitude, unlike offsetCoordinate.
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = lon1 * Math.PI / 180.0 - lon2 * Math.PI / 180.0;
        // Example: two points on the equator one degree of longitude apart give s = π/180 ≈
        // 0.0174533 rad, which times the radius is about 111319 m.
        double s = 2
                * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * earthRadius;
        return s;
    }

    /**
     * 计算坐标偏移量
     */
    private static GeoOffset computeOffset(double lat, double lon) {
        final double PI = 3.14159265358979324;
        final double d_a = 6378245.0;
        final double d_e = 0.00669342162296594323;
        final double f_LatPI = 35.0;
        final double f_LngPI = 105.0;
        // Both raw offsets are polynomial-plus-sine series in (lon - 105) and (lat - 35); they
        // become degrees only after the scaling below.
        double dLatitude = -100.0 + 2.0 * (lon - f_LngPI) + 3.0 * (lat - f_LatPI) + 0.2 * (lat - f_LatPI) * (lat - f_LatPI)
                + 0.1 * (lon - f_LngPI) * (lat - f_LatPI) + 0.2 * Math.sqrt(Math.abs(lon - f_LngPI));
        dLatitude += (20.0 * Math.sin(6.0 * (lon - f_LngPI) * PI) + 20.0 * Math.sin(2.0 * (lon - f_LngPI) * PI)) * 2.0 / 3.0;
        dLatitude += (20.0 * Math.sin((lat - f_LatPI) * PI) + 40.0 * Math.sin((lat - f_LatPI) / 3.0 * PI)) * 2.0 / 3.0;
        dLatitude += (160.0 * Math.sin((lat - f_LatPI) / 12.0 * PI) + 320.0 * Math.sin(PI * (lat - f_LatPI) / 30.0)) * 2.0 / 3.0;
        double dLongitude = 300.0 + (lon - f_LngPI) + 2.0 * (lat - f_LatPI) + 0.1 * (lon - f_LngPI) * (lon - f_LngPI)
                + 0.1 * (lon - f_LngPI) * (lat - f_LatPI) + 0.1 * Math.sqrt(Math.abs(lon - f_LngPI));
        dLongitude += (20.0 * Math.sin(6.0 * (lon - f_LngPI) * PI) + 20.0 * Math.sin(2.0 * (lon - f_LngPI) * PI)) * 2.0 / 3.0;
        dLongitude += (20.0 * Math.sin((lon - f_LngPI) * PI) + 40.0 * Math.sin((lon - f_LngPI) / 3.0 * PI)) * 2.0 / 3.0;
        dLongitude += (150.0 * Math.sin((lon - f_LngPI) / 12.0 * PI) + 300.0 * Math.sin((lon - f_LngPI) / 30.0 * PI)) * 2.0 / 3.0;
        double radLatitude = lat / 180.0 * PI;
        double magic = Math.sin(radLatitude);
        magic = 1 - d_e * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the series values to degrees of latitude and longitude. Latitude divides by the
        // meridional radius of curvature, a(1-e²)/(1-e²·sin²φ)^1.5 (magic·sqrtMagic is the
        // denominator). Longitude divides by a/sqrt(1-e²·sin²φ)·cos φ.
        dLatitude = (dLatitude * 180.0) / ((d_a * (1 - d_e)) / (magic * sqrtMagic) * PI);
        dLongitude = (dLongitude * 180.0) / (d_a / sqrtMagic * Math.cos(radLatitude) * PI);
        return new GeoOffset(dLatitude, dLongitude);
    }

    /**
     * 偏移量
     */
    static class GeoOffset {

        /**
         * Deltas in degrees to add to a WGS84 point. The constructor takes latitude first, while
         * toString prints longitude first.
         */
        private double dlng;
        private double dlat;

        GeoOffset(double dlat, double dlng) {
            this.dlng = dlng;
            this.dlat = dlat;
        }

        public double getDlat() {
            return dlat;
        }

        public double getDlng() {
            return dlng;
        }

        @Override
        public String toString() {
            return dlng + "," + dlat;
        }
    }

    /**
     * WGS84转GCj-02
     */
    public static double[] offsetCoordinate(double lat, double lon) {
        // The offset is applied to every input point, and the result comes back as {latitude,
        // longitude}.
        GeoOffset geoOffset = computeOffset(lat, lon);
        return new double[]{lat + geoOffset.getDlat(), lon + geoOffset.getDlng()};
    }
}

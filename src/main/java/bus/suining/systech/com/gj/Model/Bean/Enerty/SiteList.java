/*
 * Holds one station's name, sequence number, latitude, longitude and its up and down distance
 * values, with accessors named after the upper-case fields. Coordinates are doubles and distances
 * are floats; the class does no conversion or range checking, so every value is used exactly as
 * set.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class SiteList {
    private String STAION_NAME; //站点名称
    /**
     * With the empty constructor STATION_SEQ reads 0, as do both coordinates and both distances,
     * while STAION_NAME reads null.
     */
    private int STATION_SEQ; //站点序号
    private double STATION_LATITUDE ;  //站点纬度
    private double STATION_LONGITUDE ;  //站点经度
    private float UP_DISTANCE ; //上行距离
    private float DOWN_DISTANCE; //下行距离

    public SiteList() {
    }

    /**
     * Arguments run name, sequence, latitude, longitude, up distance, down distance; latitude
     * comes before longitude here, unlike SubStation's constructor.
     */
    public SiteList(String STAION_NAME, int STATION_SEQ, double STATION_LATITUDE, double STATION_LONGITUDE, float UP_DISTANCE, float DOWN_DISTANCE) {
        this.STAION_NAME = STAION_NAME;
        this.STATION_SEQ = STATION_SEQ;
        this.STATION_LATITUDE = STATION_LATITUDE;
        this.STATION_LONGITUDE = STATION_LONGITUDE;
        this.UP_DISTANCE = UP_DISTANCE;
        this.DOWN_DISTANCE = DOWN_DISTANCE;
    }

    public float getDOWN_DISTANCE() {
        return DOWN_DISTANCE;
    }

    public String getSTAION_NAME() {
        return STAION_NAME;
    }

    public double getSTATION_LATITUDE() {
        return STATION_LATITUDE;
    }

    public double getSTATION_LONGITUDE() {
        return STATION_LONGITUDE;
    }

    public int getSTATION_SEQ() {
        return STATION_SEQ;
    }

    public float getUP_DISTANCE() {
        return UP_DISTANCE;
    }

    public void setDOWN_DISTANCE(float DOWN_DISTANCE) {
        this.DOWN_DISTANCE = DOWN_DISTANCE;
    }

    public void setSTAION_NAME(String STAION_NAME) {
        this.STAION_NAME = STAION_NAME;
    }

    public void setSTATION_LATITUDE(double STATION_LATITUDE) {
        this.STATION_LATITUDE = STATION_LATITUDE;
    }

    public void setSTATION_LONGITUDE(double STATION_LONGITUDE) {
        this.STATION_LONGITUDE = STATION_LONGITUDE;
    }

    public void setSTATION_SEQ(int STATION_SEQ) {
        this.STATION_SEQ = STATION_SEQ;
    }

    public void setUP_DISTANCE(float UP_DISTANCE) {
        this.UP_DISTANCE = UP_DISTANCE;
    }
}

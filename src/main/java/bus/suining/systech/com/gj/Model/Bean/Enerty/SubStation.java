/*
 * Holds one station's name, sequence number and coordinates, the same data as SiteList without the
 * two distances, under the same upper-case accessor names. After the no-arg constructor the
 * coordinates and sequence read 0 and the name reads null.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class SubStation  {
    private double STATION_LONGITUDE;
    private String STAION_NAME;
    private int  STATION_SEQ;
    private double STATION_LATITUDE;

    public SubStation() {
    }

    /**
     * Argument order is longitude, name, sequence, latitude, following the field declarations;
     * both coordinates are doubles, so swapping them compiles without error.
     */
    public SubStation(double STATION_LONGITUDE, String STAION_NAME, int STATION_SEQ, double STATION_LATITUDE) {
        this.STATION_LONGITUDE = STATION_LONGITUDE;
        this.STAION_NAME = STAION_NAME;
        this.STATION_SEQ = STATION_SEQ;
        this.STATION_LATITUDE = STATION_LATITUDE;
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

}

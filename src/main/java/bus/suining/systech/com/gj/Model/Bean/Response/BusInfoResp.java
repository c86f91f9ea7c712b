/*
 * Carries one vehicle report as a mutable bean with one getter and setter per field: number, type,
 * line, direction, position, heading, speed, running state and a time string. Only the implicit
 * no-argument constructor exists.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class BusInfoResp {


    private String busNo;
    /**
     * No constructor sets fields, so the int and float fields start at 0 and the String fields at
     * null until their setters run. A stored 0 therefore cannot be told apart from a value that
     * was never set.
     */
    private int busType;
    private int isStation;
    private int isUpDown;
    /**
     * Latitude and longitude are separate doubles with independent setters, so nothing here keeps
     * the pair in step.
     */
    private double lat;
    private String lineNo;
    private double lng;
    private float orientation;
    private int runState;
    private String siteTime;
    private float velocity;

    public String getBusNo() {
        return busNo;
    }

    public int getBusType() {
        return busType;
    }

    public int getIsStation() {
        return isStation;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public double getLat() {
        return lat;
    }

    public String getLineNo() {
        return lineNo;
    }

    public double getLng() {
        return lng;
    }

    public float getOrientation() {
        return orientation;
    }

    public int getRunState() {
        return runState;
    }

    public String getSiteTime() {
        return siteTime;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public void setIsStation(int isStation) {
        this.isStation = isStation;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setSiteTime(String siteTime) {
        this.siteTime = siteTime;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }
}

/*
 * Holds a station's id, name, label number and distance, with accessors and two constructors; no
 * value is validated.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class BaseStation {
    private String stationId;
    private String stationName;
    /**
     * Primitive like distance, so both read 0 after the no-argument constructor rather than
     * signalling that no value was set.
     */
    private int labelNo;
    private int distance;        // 距离

    public BaseStation() {
    }

    public int getDistance() {
        return this.distance;
    }

    public int getLabelNo() {
        return this.labelNo;
    }

    public String getStationId() {
        return this.stationId;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLabelNo(int labelNo) {
        this.labelNo = labelNo;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Arguments follow field order; the two ints labelNo and distance are easy to swap without a
     * compile error.
     */
    public BaseStation(String stationId, String stationName, int labelNo, int distance) {
        this.stationId = stationId;
        this.stationName = stationName;
        this.labelNo = labelNo;
        this.distance = distance;
    }
}

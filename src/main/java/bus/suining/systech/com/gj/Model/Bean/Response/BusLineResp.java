/*
 * Describes a line at a station as a mutable bean of Strings: line number and name, direction,
 * station id, label number and distance.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class BusLineResp {

    private String lineName;
    private String lineNo;
    private String isUpDown;
    private String stationId;
    private String labelNo;
    /**
     * Distance is a String here, whereas LineStationSearchResp keeps its distance as a float, so
     * any numeric use needs parsing first.
     */
    private String distance;

    public BusLineResp() {
    }

    public String getDistance() {
        return distance;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getStationId() {
        return stationId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Takes five values but not lineName, which stays null after this constructor until
     * setLineName is called.
     */
    public BusLineResp(String lineNo, String isUpDown, String stationId, String labelNo, String distance) {
        this.lineNo = lineNo;
        this.isUpDown = isUpDown;
        this.stationId = stationId;
        this.labelNo = labelNo;
        this.distance = distance;
    }
}

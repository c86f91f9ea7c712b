/*
 * Holds one line entry: number, name, direction flag and first and last station, with accessors
 * and two constructors; nothing is validated.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class GetLineByStation {
    private String lineNo;
    private String lineName;
    /**
     * An int here, so an unset direction reads 0, indistinguishable from a real 0; BusCollection
     * keeps the same flag as a String.
     */
    private int isUpDown;
    private String stationFirst;
    private String stationLast;

    public GetLineByStation() {
    }

    public int getIsUpDown() {
        return this.isUpDown;
    }

    public String getLineName() {
        return this.lineName;
    }

    public String getLineNo() {
        return this.lineNo;
    }

    public String getStationFirst() {
        return this.stationFirst;
    }

    public String getStationLast() {
        return this.stationLast;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setStationFirst(String stationFirst) {
        this.stationFirst = stationFirst;
    }

    public void setStationLast(String stationLast) {
        this.stationLast = stationLast;
    }

    /**
     * lineNo comes before lineName and stationFirst before stationLast; each pair is String, so a
     * swap compiles and stores values in the wrong fields.
     */
    public GetLineByStation(String lineNo, String lineName, int isUpDown, String stationFirst, String stationLast) {
        this.lineNo = lineNo;
        this.lineName = lineName;
        this.isUpDown = isUpDown;
        this.stationFirst = stationFirst;
        this.stationLast = stationLast;
    }
}

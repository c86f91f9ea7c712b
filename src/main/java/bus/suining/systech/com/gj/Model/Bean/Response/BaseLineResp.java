/*
 * Holds one line's code, name, path code, direction flag and station list as a plain mutable bean.
 * Its private fields are filled either through their setters or all at once by the five-argument
 * constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BaseStation;

import java.util.List;

public class BaseLineResp {

    private String lineCode;
    private String lineName;
    private String pathCode;
    /**
     * Direction is a String here, while BusInfoResp and LineStationSearchResp keep isUpDown as an
     * int, so values copied between them need converting.
     */
    private String isUpDown;
    private List<BaseStation> stations;

    /**
     * Leaves every field null, so getStations returns null rather than an empty list until
     * setStations or the full constructor runs.
     */
    public BaseLineResp() {
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPathCode() {
        return pathCode;
    }

    public List<BaseStation> getStations() {
        return stations;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPathCode(String pathCode) {
        this.pathCode = pathCode;
    }

    public void setStations(List<BaseStation> stations) {
        this.stations = stations;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show through
     * getStations.
     */
    public BaseLineResp(String lineCode, String lineName, String pathCode, String isUpDown, List<BaseStation> stations) {

        this.lineCode = lineCode;
        this.lineName = lineName;
        this.pathCode = pathCode;
        this.isUpDown = isUpDown;
        this.stations = stations;
    }
}

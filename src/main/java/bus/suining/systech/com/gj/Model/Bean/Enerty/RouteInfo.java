/*
 * Aggregates what one route view uses: a BusInfo, a direction string, a line info string, and
 * lists of StationLocation points, LineState entries and BusStation stops. Because the class is
 * Serializable, serializing a populated instance also requires BusInfo, StationLocation,
 * BusStation and the list implementations to be serializable; LineState already implements
 * Serializable.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;
import java.util.List;

public class RouteInfo implements Serializable {
    private BusInfo busInfo;
    /**
     * isUpDown is a String rather than a boolean, and its value is not checked here.
     */
    private String isUpDown;
    private String lineInfo;
    private List<StationLocation> points;
    private List<LineState> states;
    private List<BusStation> stations;

    /**
     * All six fields start null; each list is stored by reference through its setter.
     */
    public RouteInfo() {
    }


    public BusInfo getBusInfo() {
        return busInfo;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public String getLineInfo() {
        return lineInfo;
    }

    public List<StationLocation> getPoints() {
        return points;
    }

    public List<LineState> getStates() {
        return states;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public void setBusInfo(BusInfo busInfo) {
        this.busInfo = busInfo;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLineInfo(String lineInfo) {
        this.lineInfo = lineInfo;
    }

    public void setPoints(List<StationLocation> points) {
        this.points = points;
    }

    public void setStates(List<LineState> states) {
        this.states = states;
    }

    public void setStations(List<BusStation> stations) {
        this.stations = stations;
    }
}

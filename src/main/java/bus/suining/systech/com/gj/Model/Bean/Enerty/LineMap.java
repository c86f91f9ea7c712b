/*
 * Describes how lines are shared around one station: two flags say whether the current and next
 * stations are served by several lines, and a map holds other lines' station names. The map
 * reference is stored and returned as is, so changes made through getStationInfo show up in this
 * object.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.Map;

public class LineMap {
    private boolean isCurrentMultiple;      //当前站是否为多条线共同站
    private boolean isNextMultiple;         //下一站是否为多条线共同站
    private Map<String,String> stationInfo; //其他线路线路名称：当前站名称

    /**
     * With the empty constructor both flags start false and stationInfo stays null until
     * setStationInfo is called.
     */
    public LineMap() {
    }

    public LineMap(boolean isCurrentMultiple, boolean isNextMultiple, Map<String, String> stationInfo) {
        this.isCurrentMultiple = isCurrentMultiple;
        this.isNextMultiple = isNextMultiple;
        this.stationInfo = stationInfo;
    }

    public Map<String, String> getStationInfo() {
        return stationInfo;
    }

    public boolean isCurrentMultiple() {
        return isCurrentMultiple;
    }

    public boolean isNextMultiple() {
        return isNextMultiple;
    }

    public void setCurrentMultiple(boolean currentMultiple) {
        isCurrentMultiple = currentMultiple;
    }

    public void setNextMultiple(boolean nextMultiple) {
        isNextMultiple = nextMultiple;
    }

    public void setStationInfo(Map<String, String> stationInfo) {
        this.stationInfo = stationInfo;
    }
}

/*
 * Holds one bus entry: number, type, coordinates, factor, distance, last station and a station
 * flag, each as a String. Only the implicit constructor exists, so every field starts null.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class BusesOfWaitting {

    private String busNo;
    private String busType;
    /**
     * Coordinates stay text, so map or distance math must parse them first and cope with null or
     * malformed values.
     */
    private String lat;         // 纬度
    private String lng;         // 经度
    private String factor;     // 因子
    private String away;       // 距离
    private String lastStation;
    /**
     * A String flag, unlike the boolean isStation in BusStation, so copying between the two needs
     * an explicit conversion.
     */
    private String isStation;

    public String getAway() {
        return away;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getBusType() {
        return busType;
    }

    public String getFactor() {
        return factor;
    }

    public String getIsStation() {
        return isStation;
    }

    public String getLastStation() {
        return lastStation;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setIsStation(String isStation) {
        this.isStation = isStation;
    }

    public void setLastStation(String lastStation) {
        this.lastStation = lastStation;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}

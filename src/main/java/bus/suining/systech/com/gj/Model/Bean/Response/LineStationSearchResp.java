/*
 * Holds one result row that puts line, station and vehicle data side by side in a flat mutable
 * bean. Its boolean flags are read through is-prefixed accessors. Only the implicit no-argument
 * constructor exists, so every field starts at Java's default until its setter runs.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class LineStationSearchResp {

    private String busNo;
    /**
     * BusType is a String here but an int in BusInfoResp, so values moved between the two need
     * converting.
     */
    private String busType;
    /**
     * CarLat and carLng form a second coordinate pair, kept apart from lat and lng. Each value has
     * its own setter, so nothing keeps either pair in step.
     */
    private double carLat;
    private double carLng;
    /**
     * Distance is a float here, against the String distance in BusLineResp.
     */
    private float distance;
    private String firstTime;
    /**
     * Direction is an int here, against the String isUpDown in BaseLineResp and BusLineResp.
     */
    private int isUpDown;
    private String labelNo;
    private String lastTime;
    private double lat;
    private String lineName;
    private String lineNo;
    private double lng;
    private String stationId;
    private String stationName;
    /**
     * Starts at 0, and nothing else in this class derives or updates it.
     */
    private int stationSum;
    /**
     * SearchType is a String, and no fixed set of values is enforced here.
     */
    private String searchType;
    /**
     * The explicit false matches Java's default, so every boolean field here starts false,
     * initialised or not.
     */
    private boolean isSelected = false;
    /**
     * IsArrived, isStation and isSelected keep "is" in the field name, but their setters drop it
     * (setArrived, setStation, setSelected). LeaveStation instead pairs isLeaveStation with
     * setLeaveStation.
     */
    private boolean isArrived;
    private boolean isStation;
    /**
     * SrcResource and state are ints whose setters accept any value without a range check.
     */
    private int srcResource;
    private int state;
    private boolean leaveStation;
    private String stationFirst;
    private String stationLast;

    public String getBusNo() {
        return busNo;
    }

    public String getBusType() {
        return busType;
    }

    public double getCarLat() {
        return carLat;
    }

    public double getCarLng() {
        return carLng;
    }

    public float getDistance() {
        return distance;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public String getLastTime() {
        return lastTime;
    }

    public double getLat() {
        return lat;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public double getLng() {
        return lng;
    }

    public String getSearchType() {
        return searchType;
    }

    public int getSrcResource() {
        return srcResource;
    }

    public int getState() {
        return state;
    }

    public String getStationFirst() {
        return stationFirst;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationLast() {
        return stationLast;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStationSum() {
        return stationSum;
    }

    public boolean isArrived() {
        return isArrived;
    }

    public boolean isLeaveStation() {
        return leaveStation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isStation() {
        return isStation;
    }

    public void setArrived(boolean arrived) {
        isArrived = arrived;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setCarLat(double carLat) {
        this.carLat = carLat;
    }

    public void setCarLng(double carLng) {
        this.carLng = carLng;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeaveStation(boolean leaveStation) {
        this.leaveStation = leaveStation;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSrcResource(int srcResource) {
        this.srcResource = srcResource;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStation(boolean station) {
        isStation = station;
    }

    public void setStationFirst(String stationFirst) {
        this.stationFirst = stationFirst;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLast(String stationLast) {
        this.stationLast = stationLast;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationSum(int stationSum) {
        this.stationSum = stationSum;
    }
}

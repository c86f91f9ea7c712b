/*
 * Holds one station entry: id, name, coordinates, two flags, state, a resource int, bus type and
 * list position. Coordinates have two accessor pairs, getLat/setLat and
 * getStationLat/setStationLat (likewise for lng), sharing one field each, so a write through
 * either pair is seen by both. It is Serializable with no declared serialVersionUID, so the JVM
 * derives one from the class shape and changing members stops earlier serialized copies from
 * loading.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

public class BusStation implements Serializable{

    private String stationId;
    private String stationName;
    private String lat;
    private String lng;
    private boolean isStation;
    private boolean isArrived;
    private int state;
    private int srcResource;
    private String busType;
    private int position;

    public String getBusType() {
        return busType;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getPosition() {
        return position;
    }

    public int getSrcResource() {
        return srcResource;
    }

    public int getState() {
        return state;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * Same field as getLat; the two names are interchangeable.
     */
    public String getStationLat() {
        return lat;
    }

    public String getStationLng() {
        return lng;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isArrived() {
        return isArrived;
    }

    public boolean isStation() {
        return isStation;
    }

    public void setArrived(boolean arrived) {
        isArrived = arrived;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSrcResource(int srcResource) {
        this.srcResource = srcResource;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Writes isStation; with the getter named isStation, bean-style tools see the property as
     * station.
     */
    public void setStation(boolean station) {
        isStation = station;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLat(String stationLat) {
        this.lat = stationLat;
    }

    public void setStationLng(String stationLng) {
        this.lng = stationLng;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}

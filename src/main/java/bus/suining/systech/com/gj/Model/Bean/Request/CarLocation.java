/*
 * Holds one position report: line and path codes, current and next values, codes and names for
 * both termini, an up/down value, latitude, longitude, speed, a tram code, and at-station and
 * leave-station flags. Only the default constructor exists, so an instance is filled field by
 * field through the setters and read back through the getters.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

import java.io.Serializable;

public class CarLocation implements Serializable {
  private String current;
  private String fromTerminus;
  private String fromTerminusName;
  /**
   * Kept as a string rather than a boolean, so whatever text is set passes through unchanged.
   */
  private String isUpDown;
  /**
   * Latitude and longitude default to 0.0 until set, so an unset position reads as 0, 0 rather
   * than as missing.
   */
  private double latitude;
  /**
   * Independent of atStation, and nothing here stops both flags from being true, or both false, at
   * once.
   */
  private boolean leaveStation;
  private String lineCode;
  private double longitude;
  private String next;
  private String pathCode;
  /**
   * Stored as a whole number, so any fractional speed must be converted before it is set.
   */
  private int speed;
  private String toTerminus;
  private String toTerminusName;
  private String tramCode;
  private boolean atStation;

  public String getCurrent() {
    return current;
  }

  public String getFromTerminus() {
    return fromTerminus;
  }

  public String getFromTerminusName() {
    return fromTerminusName;
  }

  public String getIsUpDown() {
    return isUpDown;
  }

  public double getLatitude() {
    return latitude;
  }

  public String getLineCode() {
    return lineCode;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getNext() {
    return next;
  }

  public String getPathCode() {
    return pathCode;
  }

  public int getSpeed() {
    return speed;
  }

  public String getToTerminus() {
    return toTerminus;
  }

  public String getToTerminusName() {
    return toTerminusName;
  }

  public String getTramCode() {
    return tramCode;
  }

  public boolean isAtStation() {
    return atStation;
  }

  public boolean isLeaveStation() {
    return leaveStation;
  }

  public void setAtStation(boolean atStation) {
    this.atStation = atStation;
  }

  public void setCurrent(String current) {
    this.current = current;
  }

  public void setFromTerminus(String fromTerminus) {
    this.fromTerminus = fromTerminus;
  }

  public void setFromTerminusName(String fromTerminusName) {
    this.fromTerminusName = fromTerminusName;
  }

  public void setIsUpDown(String isUpDown) {
    this.isUpDown = isUpDown;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLeaveStation(boolean leaveStation) {
    this.leaveStation = leaveStation;
  }

  public void setLineCode(String lineCode) {
    this.lineCode = lineCode;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setNext(String next) {
    this.next = next;
  }

  public void setPathCode(String pathCode) {
    this.pathCode = pathCode;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public void setToTerminus(String toTerminus) {
    this.toTerminus = toTerminus;
  }

  public void setToTerminusName(String toTerminusName) {
    this.toTerminusName = toTerminusName;
  }

  public void setTramCode(String tramCode) {
    this.tramCode = tramCode;
  }
}

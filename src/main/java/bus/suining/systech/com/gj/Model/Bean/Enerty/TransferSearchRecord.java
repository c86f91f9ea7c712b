/*
 * Stores one transfer search as a start station name and an end station name, with a longitude and
 * latitude for each end. Values go in through the six-argument constructor or the setters and come
 * back unchanged through the getters.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class TransferSearchRecord {
  private String startStation;
  private String endStation;
  private double startLng;
  private double startLat;
  private double endLng;
  private double endLat;



  /**
   * Leaves both station names null and all four coordinates at 0.0 until the setters fill them.
   */
  public TransferSearchRecord() {
  }

  public double getEndLat() {
    return endLat;
  }

  public double getEndLng() {
    return endLng;
  }

  public String getEndStation() {
    return endStation;
  }

  public double getStartLat() {
    return startLat;
  }

  public double getStartLng() {
    return startLng;
  }

  public String getStartStation() {
    return startStation;
  }

  public void setEndLat(double endLat) {
    this.endLat = endLat;
  }

  public void setEndLng(double endLng) {
    this.endLng = endLng;
  }

  public void setEndStation(String endStation) {
    this.endStation = endStation;
  }

  public void setStartLat(double startLat) {
    this.startLat = startLat;
  }

  public void setStartLng(double startLng) {
    this.startLng = startLng;
  }

  public void setStartStation(String startStation) {
    this.startStation = startStation;
  }

  /**
   * Takes longitude before latitude for each end, so swapping that order at a call site silently
   * swaps the coordinates.
   */
  public TransferSearchRecord(String startStation, String endStation, double startLng, double startLat, double endLng, double endLat) {
    this.startStation = startStation;
    this.endStation = endStation;
    this.startLng = startLng;
    this.startLat = startLat;
    this.endLng = endLng;
    this.endLat = endLat;
  }
}

/*
 * Describes one trip as a line name, a via count, a price kept as text, a time, a destination and
 * a list of via entries. It is filled by the six-argument constructor or by the setters.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class TripMethod {
  private String lineName;
  /**
   * Stored separately from the via list, and nothing here keeps it equal to that list's size, so
   * the two must be set together.
   */
  private int viaNum;
  private String price;
  private int time;
  private String destination;
  private List<String> via;

  public TripMethod() {
  }

  public String getDestination() {
    return destination;
  }

  public String getLineName() {
    return lineName;
  }

  public String getPrice() {
    return price;
  }

  public int getTime() {
    return time;
  }

  public List<String> getVia() {
    return via;
  }

  public int getViaNum() {
    return viaNum;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setLineName(String lineName) {
    this.lineName = lineName;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public void setVia(List<String> via) {
    this.via = via;
  }

  public void setViaNum(int viaNum) {
    this.viaNum = viaNum;
  }

  /**
   * Stores the caller's via list itself rather than a copy, so later changes to that list show
   * through getVia.
   */
  public TripMethod(String lineName, int viaNum, String price, int time, String destination, List<String> via) {
    this.lineName = lineName;
    this.viaNum = viaNum;
    this.price = price;
    this.time = time;
    this.destination = destination;
    this.via = via;
  }
}

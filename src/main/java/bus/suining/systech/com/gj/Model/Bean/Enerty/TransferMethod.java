/*
 * Holds one transfer option as plain data: a list of method strings, integer price, station and
 * time figures, and a long walk figure. Each value is read and written through a matching getter
 * and setter, with no checks.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class TransferMethod {
  private List<String> method;
  private int price;
  private int station;
  private int time;
  private long walk;

  public List<String> getMethod() {
    return method;
  }

  public int getPrice() {
    return price;
  }

  public int getStation() {
    return station;
  }

  public int getTime() {
    return time;
  }

  public long getWalk() {
    return walk;
  }

  public void setMethod(List<String> method) {
    this.method = method;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public void setStation(int station) {
    this.station = station;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public void setWalk(long walk) {
    this.walk = walk;
  }
}

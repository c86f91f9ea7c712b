/*
 * Pairs a message string with a list of BusesOfWaitting entries in package-private fields. Java
 * serialization of an instance also needs that list and its entries to be serializable.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;
import java.util.List;

public class WaittingBus implements Serializable{

  String message;

  List<BusesOfWaitting> bus;

  public List<BusesOfWaitting> getBus() {
    return bus;
  }

  public String getMessage() {
    return message;
  }

  public void setBus(List<BusesOfWaitting> bus) {
    this.bus = bus;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}

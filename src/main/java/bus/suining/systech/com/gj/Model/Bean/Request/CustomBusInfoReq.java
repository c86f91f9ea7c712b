/*
 * Holds a single private id field, with no accessor or constructor in the class.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CustomBusInfoReq {
  private String id;
}

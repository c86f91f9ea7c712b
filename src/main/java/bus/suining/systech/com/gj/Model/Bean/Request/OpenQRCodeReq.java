/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class OpenQRCodeReq {
}

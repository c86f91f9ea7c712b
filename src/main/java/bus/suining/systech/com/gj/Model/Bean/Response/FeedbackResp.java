/*
 * Declares an empty class, so its instances carry no data of their own.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class FeedbackResp {
}

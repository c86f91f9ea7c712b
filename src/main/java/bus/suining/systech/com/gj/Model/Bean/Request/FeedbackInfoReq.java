/*
 * Declares an empty class with no fields or methods.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class FeedbackInfoReq {
}

/*
 * Declares an empty class with no fields or methods of its own.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class FeedbackInfoResp {
}

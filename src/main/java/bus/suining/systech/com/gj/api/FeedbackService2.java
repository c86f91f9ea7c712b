/*
 * Sends a MyFeedbackReq as the JSON body of a POST to feedback/queryFeedback and decodes the reply
 * as a CommonResp wrapping a list of MyFeedbackResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedbackService2 {
    /**
     * On every call, the entries of the headers map are sent along with the fixed Content-Type and
     * Accept headers.
     */
    @POST("feedback/queryFeedback")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<List<MyFeedbackResp>>> queryFeedback(@HeaderMap Map<String, String> headers, @Body MyFeedbackReq myFeedbackReq);
}

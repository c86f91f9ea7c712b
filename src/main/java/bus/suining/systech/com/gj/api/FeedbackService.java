/*
 * Declares the call that submits a FeedbackReq as a JSON body, along with the caller's header map,
 * to feedback/add and emits the decoded FeedbackResp inside the common wrapper.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.FeedbackResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The returned Observable is cold: Retrofit's Rx adapter sends nothing until something subscribes
 * to it.
 */
public interface FeedbackService {
  /**
   * 意见反馈
   */
  @POST("feedback/add")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<FeedbackResp>> addFeedback(@HeaderMap Map<String, String> header, @Body FeedbackReq req);


}

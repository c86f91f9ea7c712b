/*
 * Declares the Retrofit call that posts an ApplyReq as JSON with the caller's headers to
 * lostAndFound/add, and emits the resulting ApplyResp inside the common wrapper.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The header map is read per call, so whatever entries the caller builds are sent alongside the
 * two fixed JSON headers.
 */
public interface LostAndFoundService {
  /**
   * 新增失物招领信息
   */
  @POST("lostAndFound/add")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<ApplyResp>> addLostAndFound( @HeaderMap Map<String, String> header, @Body ApplyReq applyReq);
}

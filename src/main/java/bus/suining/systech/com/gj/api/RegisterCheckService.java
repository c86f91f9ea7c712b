/*
 * Declares the Retrofit call that posts an IsRegisteredReq as JSON, with the caller's header map,
 * to appUser/isRegister and emits the decoded IsRegisteredResp inside the common wrapper.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The request and response are each a dedicated class, unlike the Object-typed account calls.
 */
public interface RegisterCheckService {
  /**
   * 是否注册
   */
  @POST("appUser/isRegister")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<IsRegisteredResp>> isRegistered(@HeaderMap Map<String, String> header, @Body IsRegisteredReq req);
}

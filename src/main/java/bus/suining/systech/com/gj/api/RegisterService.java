/*
 * Declares the Retrofit call that posts a RegisterReq as JSON, with the caller's header map, to
 * appUser/register.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The payload type is Object, so the reply's data is not mapped to a specific class.
 */
public interface RegisterService {
  /**
   * 用户注册
   */
  @POST("appUser/register")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<Object>> register(@HeaderMap Map<String, String> header, @Body RegisterReq req);
}

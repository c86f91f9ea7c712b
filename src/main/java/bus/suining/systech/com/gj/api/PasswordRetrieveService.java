/*
 * Declares the Retrofit call that posts a PwdReq as JSON, with the caller's header map, to
 * appUser/retrievePassword.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The payload is typed Object, so the reply's data is not mapped to a specific class.
 */
public interface PasswordRetrieveService {
  /**
   * 找回密码
   */
  @POST("appUser/retrievePassword")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> retrievePassword(@HeaderMap Map<String, String> header, @Body PwdReq req);
}

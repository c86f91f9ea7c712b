/*
 * Declares the Retrofit call that posts a PwdV1Req as JSON, with the caller's header map, to
 * appUser/v1/updatePassword.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The v1 segment is part of the relative path, and the Object payload type leaves the reply's data
 * unmapped.
 */
public interface PasswordUpdateService {
  /**
   * 密码修改
   */
  @POST("appUser/v1/updatePassword")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> updatePassword(@HeaderMap Map<String, String> header, @Body PwdV1Req req);

}

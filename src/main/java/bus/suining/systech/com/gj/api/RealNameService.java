/*
 * Declares the Retrofit call that posts a CertReq as JSON, with the caller's header map, to
 * appUser/realNameVerify.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.CertReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The payload type is Object, so only the wrapper is decoded into a known class.
 */
public interface RealNameService {
  /**
   * 实名验证
   */
  @POST("appUser/realNameVerify")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> verifyRealName(@HeaderMap Map<String, String> header, @Body CertReq req);

}

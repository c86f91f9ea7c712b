/*
 * Declares the Retrofit call that posts a FaceReq as JSON, with the caller's header map, to
 * appUser/personVerify and emits a CommonResp whose payload is decoded as a String.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface FaceVerifyService {
  @POST("appUser/personVerify")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<String>> verifyFace(@HeaderMap Map<String, String> header, @Body FaceReq req);

}

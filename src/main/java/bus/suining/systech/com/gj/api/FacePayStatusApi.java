/*
 * Retrofit declaration of a POST to wallet/refund that sends only the caller's header map and no
 * body. The response data is left untyped as Object.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface FacePayStatusApi {
  @POST("wallet/refund")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> clearFacePay(@HeaderMap Map<String, String> header);
}

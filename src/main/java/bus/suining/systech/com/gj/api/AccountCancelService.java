/*
 * Declares the Retrofit call that posts a CancellationReq as a JSON body to appUser/cancelAccount,
 * together with the caller's header map, and emits the server's CommonResp wrapper.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface AccountCancelService {
  /**
   * The payload type is Object, so the reply's data is not mapped to any specific class.
   */
  @POST("appUser/cancelAccount")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> cancelAccount(@HeaderMap Map<String, String> header, @Body CancellationReq req);

}

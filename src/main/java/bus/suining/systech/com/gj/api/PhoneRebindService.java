/*
 * Declares the Retrofit call that posts a RebindReq as JSON, with the caller's header map, to
 * appUser/modifyPhoneNo.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The payload type is Object, so callers get only the CommonResp wrapper in typed form.
 */
public interface PhoneRebindService {
  @POST("appUser/modifyPhoneNo")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<Object>> modifyPhoneNo(@HeaderMap Map<String, String> header, @Body RebindReq req);

}

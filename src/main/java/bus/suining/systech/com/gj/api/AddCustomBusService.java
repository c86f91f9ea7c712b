/*
 * Declares the Retrofit call that serializes a CustomBusReq as the JSON body and posts it, with
 * the caller's header map, to travel/addCustomBus relative to the client's base URL.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface AddCustomBusService {
  /**
   * The payload type is Object, so no field of the reply's data is decoded into a specific class.
   */
  @POST("travel/addCustomBus")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<Object>> addCustomBus(@HeaderMap Map<String, String> header, @Body CustomBusReq req);

}

/*
 * Declares the Retrofit call that posts a CustomBusListReq as JSON to travel/queryCustomBusList
 * with caller-supplied headers, and emits a CommonResp wrapping a single CustomBusListResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CustomBusListResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface CustomBusListService {
  /**
   * Retrofit sends the fixed Content-Type and Accept headers together with whatever entries the
   * per-call header map holds.
   */
  @POST("travel/queryCustomBusList")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<CustomBusListResp>> queryCustomBusList(@HeaderMap Map<String, String> header, @Body CustomBusListReq req);

}

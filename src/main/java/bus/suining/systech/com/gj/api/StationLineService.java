/*
 * Declares the Retrofit call that posts a GetLineByStationReq as JSON to
 * travel/queryRealTimeBusLineByStationName with the caller's header map, and emits a CommonResp
 * wrapping one GetLineByStationResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.GetLineByStationResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface StationLineService {
  /**
   * The path has no leading slash, so Retrofit appends it to the base URL's path.
   */
  @POST("travel/queryRealTimeBusLineByStationName")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<GetLineByStationResp>> queryLineByStation(@HeaderMap Map<String, String> header, @Body GetLineByStationReq req);
}

/*
 * Declares the Retrofit call that posts to travel/queryBusType and emits a CommonResp holding a
 * list of BusTypeResp records.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.BusTypeResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface BusTypeService {
  @POST("travel/queryBusType")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<List<BusTypeResp>>> queryBusTypes(@HeaderMap Map<String, String> header);
}

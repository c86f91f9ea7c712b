/*
 * Declares the Retrofit call that posts to index/v1/query with no body, sending only the caller's
 * header map and the fixed JSON headers, and emits the home data wrapped in CommonResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.HomeResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface HomeService {
  @POST("index/v1/query")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<HomeResp>> queryHome(@HeaderMap Map<String, String> header);
}

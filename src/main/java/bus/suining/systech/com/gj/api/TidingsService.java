/*
 * Declares the Retrofit call that posts to appTidings/appQueryTidings with only the caller's
 * header map and the fixed JSON headers, and emits a CommonResp holding a list of InformationResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface TidingsService {

  @POST("appTidings/appQueryTidings")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<List<InformationResp>>> queryTidings(@HeaderMap Map<String, String> header);
}

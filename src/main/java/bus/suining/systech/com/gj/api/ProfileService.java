/*
 * Declares the Retrofit call that posts to appUser/query with no body, sending just the caller's
 * header map and the fixed JSON headers, and emits a CommonResp wrapping one ProfileResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ProfileResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface ProfileService {
  @POST("appUser/query")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<ProfileResp>> queryProfile(@HeaderMap Map<String, String> header);
}

/*
 * Posts a caller-built request body as JSON to travel/querySites with the caller's headers and
 * decodes the reply as a CommonResp of SiteResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.SiteResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface SiteService {
    //查询网点
    @POST("travel/querySites")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<SiteResp>> querySites(@HeaderMap Map<String, String> headers, @Body Object request);
}

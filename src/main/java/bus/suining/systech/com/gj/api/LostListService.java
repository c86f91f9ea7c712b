/*
 * Posts a LostListReq as JSON to lostAndFound/appList with the caller's headers and decodes the
 * reply as a CommonResp of LostListResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostListResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface LostListService {
    /**
     * The body object is serialized by the configured converter, and only the map's entries and
     * the two fixed headers are sent as headers.
     */
    @POST("lostAndFound/appList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<LostListResp>> queryLostList(@HeaderMap Map<String, String> headers, @Body LostListReq lostListReq);
}

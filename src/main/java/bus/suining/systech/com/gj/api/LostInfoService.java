/*
 * Posts a LostInfoReq as JSON to lostAndFound/query with caller-supplied headers and decodes the
 * reply as a CommonResp of LostInfoResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostInfoResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface LostInfoService {
    /**
     * Retrofit rejects the call with an IllegalArgumentException if the headers map is null or
     * contains a null key or value.
     */
    @POST("lostAndFound/query")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<LostInfoResp>> queryLostInfo(@HeaderMap Map<String, String> headers, @Body LostInfoReq lostInfoReq);
}

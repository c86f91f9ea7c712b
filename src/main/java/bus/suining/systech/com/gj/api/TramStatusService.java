/*
 * POSTs to realTimeTram/getTramStatus with no body, sending the caller's headers, and decodes the
 * payload as a plain String inside CommonResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface TramStatusService {
    @POST("realTimeTram/getTramStatus")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<String>> getTramStatus(@HeaderMap Map<String, String> headers);
}

/*
 * Bus line lookup: posts a LinesReq as JSON to travel/queryLines with the caller's headers and
 * decodes the reply as a CommonResp of LinesResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LinesResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface LinesService {
    /**
     * 查询公交线路
     */
    @POST("travel/queryLines")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<LinesResp>> queryLines(@HeaderMap Map<String, String> headers, @Body LinesReq linesReq);
}

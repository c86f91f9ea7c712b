/*
 * Posts a RideRecordReq as JSON to travel/query with the caller's headers and decodes the reply as
 * a CommonResp of RideRecordResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RideRecordResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface RideRecordService {
    /**
     * The path is relative, so travel/query is appended to the path that the base URL ends with.
     */
    @POST("travel/query")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<RideRecordResp>> queryRideRecord(@HeaderMap Map<String, String> headers, @Body RideRecordReq rideRecordReq);
}

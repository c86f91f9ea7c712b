/*
 * Posts a SatisfyBean as JSON to travel/updateTravelRecord with the caller's headers and leaves
 * the reply's payload untyped as Object.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Enerty.SatisfyBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface TravelRecordUpdateService {
    /**
     * The fields of the SatisfyBean passed in form the entire JSON request body.
     */
    @POST("travel/updateTravelRecord")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> updateTravelRecord(@HeaderMap Map<String, String> headers, @Body SatisfyBean satisfyBean);
}

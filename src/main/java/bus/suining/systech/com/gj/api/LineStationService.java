/*
 * Posts a LineStationSearchReq to travel/queryRealTimeBusStationLine with the caller's headers and
 * decodes the reply as a CommonResp of LineStation.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStation;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import rx.Observable;

public interface LineStationService {
    /**
     * No fixed Content-Type or Accept header is declared here, so request headers come only from
     * the map, and the body's content type comes from the converter.
     */
    @POST("travel/queryRealTimeBusStationLine")
    Observable<CommonResp<LineStation>> queryLineStation(@HeaderMap Map<String, String> headers, @Body LineStationSearchReq realRideInfoReq);
}

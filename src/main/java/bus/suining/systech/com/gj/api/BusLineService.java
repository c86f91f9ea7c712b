/*
 * Declares a call that posts with no body and no extra headers to /travel/queryBusLineList and
 * emits a wrapped list of strings.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.POST;
import rx.Observable;

public interface BusLineService {
  @POST("/travel/queryBusLineList")
  Observable<CommonResp<List<String>>> getAll( );

}

/*
 * Declares a Retrofit GET call that appends the given line number as the lineNo query parameter
 * and emits the decoded list of BusInfoResp records.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface BusInfoService {
  @GET("BusService/services/BusService/getBusInfoByLineNo?")
  Observable<List<BusInfoResp>> queryBusInfoByLineNo(@Query("lineNo") String lineNo);
}

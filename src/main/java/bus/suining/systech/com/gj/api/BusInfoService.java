package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BusInfoService {
  /**
   * The result is a bare list, not wrapped in CommonResp. When lineNo is null, Retrofit leaves the
   * query parameter out.
   */
  @GET("BusService/services/BusService/getBusInfoByLineNo?")
  h.c_2<List<BusInfoResp>> queryBusInfoByLineNo(@Query("lineNo") String lineNo);
}

package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.POST;

public interface BusLineService {
  /**
   * The leading slash resolves against the host root, ignoring any path in the base URL. There is
   * no body or headers.
   */
  @POST("/travel/queryBusLineList")
  h.c_2<CommonResp<List<String>>> getAll( );

}

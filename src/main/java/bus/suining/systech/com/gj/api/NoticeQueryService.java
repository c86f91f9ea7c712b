/*
 * Declares the Retrofit call that posts a NoticeReq as JSON to notice/query with the caller's
 * header map and emits a CommonResp wrapping one NoticeResp. NoticeApi, shown below, is a caller
 * that builds both arguments itself.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.NoticeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NoticeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface NoticeQueryService {
  /**
   * 查询公告通知
   */
  @POST("notice/query")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<NoticeResp>> queryNotice(@HeaderMap Map<String, String> header, @Body NoticeReq req);

}

/*
 * Branch query: posts a NetworkReq as JSON to travel/queryBranchs and decodes the reply as a
 * CommonResp of NetworkResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface NetworkService {
    /**
     * 请求网点信息接口
     */
    @POST("travel/queryBranchs")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<NetworkResp>> queryBranchs(@Body NetworkReq req);
}

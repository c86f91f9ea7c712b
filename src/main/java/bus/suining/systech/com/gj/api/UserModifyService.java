/*
 * Posts a ModifyInfoReq as JSON to appUser/modify with the caller's headers and decodes the reply
 * as a CommonResp of Object.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface UserModifyService {
    /**
     * Each subscription to the returned Observable sends the modification again, so subscribing
     * twice posts it twice.
     */
    @POST("appUser/modify")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> modifyUserInfo(@HeaderMap Map<String, String> headers, @Body ModifyInfoReq modifyInfoReq);
}

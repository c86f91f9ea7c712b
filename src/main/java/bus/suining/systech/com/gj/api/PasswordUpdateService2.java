/*
 * Posts an UpdatePwdReq as JSON to appUser/updatePassword with the caller's headers and decodes
 * the reply as a CommonResp of Object.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface PasswordUpdateService2 {
    /**
     * Each map entry becomes one request header, and Retrofit rejects a null map or a null key or
     * value.
     */
    @POST("appUser/updatePassword")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> updatePassword(@HeaderMap Map<String, String> headers, @Body UpdatePwdReq updatePwdReq);
}

/*
 * Login call: posts a LoginBodyReq as JSON to appUser/v1/login together with the caller's header
 * map, and decodes the reply as a CommonResp of LoginResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LoginResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface LoginService {
    /**
     * No request is sent until the returned Observable is subscribed, and each subscription issues
     * a fresh call.
     */
    @POST("appUser/v1/login")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<LoginResp>> login(@HeaderMap Map<String, String> headers, @Body LoginBodyReq body);
}

/*
 * Posts a MsgVerifyReq as JSON to message/valid with the caller's headers and decodes the reply as
 * a CommonResp of Object, so the caller gets no typed payload and relies on the wrapper alone.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface MessageVerifyService {
    @POST("message/valid")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> verifyMessage(@HeaderMap Map<String, String> headers, @Body MsgVerifyReq msgReq);
}

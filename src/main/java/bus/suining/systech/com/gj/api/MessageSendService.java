/*
 * Posts a MsgReq as JSON to message/send with the caller's headers and leaves the reply's payload
 * untyped as Object, so callers can read only the CommonResp wrapper fields in a typed way.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface MessageSendService {
    @POST("message/send")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> sendMessage(@HeaderMap Map<String, String> headers, @Body MsgReq msgReq);
}

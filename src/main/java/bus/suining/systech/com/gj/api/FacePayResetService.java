/*
 * POSTs to appUser/resetFacePay with no request body, sending the caller's header map along with
 * the two fixed JSON headers, and decodes the reply as a CommonResp of ResetFacePayResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ResetFacePayResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface FacePayResetService {
    @POST("appUser/resetFacePay")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<ResetFacePayResp>> resetFacePay(@HeaderMap Map<String, String> headers);
}

/*
 * Posts a RequestQRCodeReq as JSON to travel/queryQrCode with the caller's headers and decodes the
 * reply as a CommonResp of RequestQRCodeResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface QrCodeService {
    /**
     * Network and HTTP failures reach the subscriber through the Observable's error path. This
     * method does not throw them.
     */
    @POST("travel/queryQrCode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<RequestQRCodeResp>> queryQrCode(@HeaderMap Map<String, String> headers, @Body RequestQRCodeReq req);
}

/*
 * Declares the Retrofit call that posts an OpenQRCodeReq as JSON to travel/openQrCode with
 * caller-supplied headers and emits a wrapped OpenQRCodeResp. OpenQrCodeApi wraps this call with
 * thread scheduling.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface OpenQrCodeService {
  @POST("travel/openQrCode")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<OpenQRCodeResp>> openQrCode(@HeaderMap Map<String, String> header, @Body OpenQRCodeReq req);

}

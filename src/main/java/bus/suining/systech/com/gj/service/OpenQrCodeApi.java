/*
 * Builds OpenQrCodeService from RetrofitClient's Retrofit instance and posts the caller's
 * OpenQRCodeReq with the headers from HeaderParams.getUserHeaders. It returns the wrapped
 * OpenQRCodeResp set to be fetched on an IO thread and delivered on the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.OpenQrCodeService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OpenQrCodeApi {
  /**
   * The request is sent only when the returned Observable is subscribed.
   */
  public static Observable<CommonResp<OpenQRCodeResp>> openQrCode(Context context, OpenQRCodeReq req) {
    OpenQrCodeService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(OpenQrCodeService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // Without observeOn, subscribers would receive the QR code reply on the IO thread.
    Observable<CommonResp<OpenQRCodeResp>> CommonRespApiCall =
        service.openQrCode(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }
}

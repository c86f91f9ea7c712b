/*
 * Requests a QR code described by a RequestQRCodeReq through QrCodeService.queryQrCode with user
 * headers, returning a CommonResp of RequestQRCodeResp that arrives on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.QrCodeService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class QRCodeService {
    //请求二维码
    public static Observable<CommonResp<RequestQRCodeResp>> requestQRCode(Context mContext, RequestQRCodeReq req){
        // Headers are read when requestQRCode runs, so an Observable kept and subscribed later
        // reuses those headers rather than fresh ones.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(QrCodeService.class)
                .queryQrCode(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

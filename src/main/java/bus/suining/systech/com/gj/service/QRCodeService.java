package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.QrCodeService;

public class QRCodeService {
    //请求二维码
    public static h.c_2<CommonResp<RequestQRCodeResp>> requestQRCode(Context mContext, RequestQRCodeReq req){
        // Each call creates a fresh QrCodeService proxy; nothing here caches or reuses an earlier
        // result, so every call builds a new queryQrCode request.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(QrCodeService.class)
                .queryQrCode(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.FaceVerifyService;

public class FaceService {
    //人脸认证
    public static h.c_2<CommonResp<String>> verifyFace(Context mContext, FaceReq req){
        // Forwards req to FaceVerifyService.verifyFace with user headers; the outcome comes back
        // as a String payload inside CommonResp.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(FaceVerifyService.class)
                .verifyFace(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

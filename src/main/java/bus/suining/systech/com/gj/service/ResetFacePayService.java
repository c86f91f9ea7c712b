/*
 * Resets face payment by calling FacePayResetService.resetFacePay with user headers only,
 * returning a CommonResp of ResetFacePayResp fetched on the IO scheduler.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ResetFacePayResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.FacePayResetService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ResetFacePayService {
    //重置人脸支付
    public static Observable<CommonResp<ResetFacePayResp>> resetFacePay(Context mContext){
        // The proxy gets no body, only headers built from the context at call time.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(FacePayResetService.class)
                .resetFacePay(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

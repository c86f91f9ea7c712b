/*
 * Sends a FaceReq with user headers to FaceVerifyService.verifyFace and returns a CommonResp
 * carrying a string, fetched on the IO scheduler.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.FaceVerifyService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FaceService {
    //人脸认证
    public static Observable<CommonResp<String>> verifyFace(Context mContext, FaceReq req){
        // observeOn lets subscribers touch views directly, so slow work in their callbacks will
        // stall the UI thread.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(FaceVerifyService.class)
                .verifyFace(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

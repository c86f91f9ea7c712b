/*
 * Clears the face-pay state by calling FacePayStatusApi.clearFacePay with user headers only, on
 * the IO scheduler with results on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.FacePayStatusApi;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FacePayStatusService {
    public static Observable<CommonResp<Object>> clearFacePay(Context mContext){
        // The context serves only to build headers; the proxy method gets nothing else.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(FacePayStatusApi.class)
                .clearFacePay(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

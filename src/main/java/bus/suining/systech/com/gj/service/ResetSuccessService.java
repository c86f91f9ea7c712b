/*
 * Posts an RSuccessReq with user headers to ResetSuccessApi.submitResetSuccess and returns a
 * CommonResp of RSuccessResp, fetched on the IO scheduler and observed on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.ResetSuccessApi;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ResetSuccessService {
    public static Observable<CommonResp<RSuccessResp>> submitResetSuccess(Context mContext, RSuccessReq req){
        // A subscriber that touches views is safe in its callbacks only because of
        // observeOn(AndroidSchedulers.mainThread()).
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(ResetSuccessApi.class)
                .submitResetSuccess(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Submits a RechargeReq with user headers to RechargeApi.recharge and returns a CommonResp of a
 * string, loaded on the IO scheduler.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RechargeApi;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RechargeService {
    //充值
    public static Observable<CommonResp<String>> recharge(Context mContext, RechargeReq req){
        // Results reach subscribers on the main thread, where views may be updated directly.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RechargeApi.class)
                .recharge(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

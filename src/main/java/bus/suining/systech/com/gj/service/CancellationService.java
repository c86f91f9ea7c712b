/*
 * Asks the server to cancel the account described by a CancellationReq, sending it with user
 * headers through an AccountCancelService proxy, after logging the request text under the tag
 * CancellationObs.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.AccountCancelService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CancellationService {

    //注销用户
    public static Observable<CommonResp<Object>> cancelAccount(Context mContext, CancellationReq req){
        AccountCancelService api=RetrofitClient.getInstance().getRetrofit().create(AccountCancelService.class);
        // This runs as soon as cancelAccount is called, before any subscription; a null req throws
        // a NullPointerException here instead of reaching onError.
        Log.d("CancellationObs",req.toString());
        return api
                .cancelAccount(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Logs a user in by posting a LoginBodyReq to the api LoginService and returning a CommonResp of
 * LoginResp, fetched on the IO scheduler and observed on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LoginResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LoginService {

    public static Observable<CommonResp<LoginResp>> login(Context mContext, LoginBodyReq loginBodyReq){
        // Headers come from HeaderParams.getDefaultHeaders, where most other wrappers here use
        // getUserHeaders.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.LoginService.class)
                .login(HeaderParams.getDefaultHeaders(mContext),loginBodyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

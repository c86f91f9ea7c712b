/*
 * Checks whether a user is registered: an IsRegisteredReq goes with user headers to
 * RegisterCheckService.isRegistered, and the CommonResp of IsRegisteredResp arrives on the main
 * thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RegisterCheckService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RegisteredCheckService {
    //是否注册
    public static Observable<CommonResp<IsRegisteredResp>> checkRegistered(Context mContext, IsRegisteredReq req){
        // The blocking call runs on a Schedulers.io thread only once subscribed; calling
        // checkRegistered alone sends nothing.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RegisterCheckService.class)
                .isRegistered(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

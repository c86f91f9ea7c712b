/*
 * Sends a PwdV1Req with user headers to PasswordUpdateService.updatePassword, running the call on
 * the IO scheduler and delivering an untyped CommonResp on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.PasswordUpdateService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PasswordV1Service {
    public static Observable<CommonResp<Object>> changePasswordV1(Context mContext, PwdV1Req req){
        // Errors such as a dropped connection surface through onError on the main thread after the
        // IO attempt fails.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(PasswordUpdateService.class)
                .updatePassword(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Sends a PwdReq with user headers to PasswordRetrieveService.retrievePassword, running on the IO
 * scheduler and delivering an untyped CommonResp on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.PasswordRetrieveService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PasswordService {
    public static Observable<CommonResp<Object>> changePassword(Context mContext, PwdReq req){
        // changePassword forwards to retrievePassword; the request is sent exactly as the caller
        // built it.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(PasswordRetrieveService.class)
                .retrievePassword(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Changes the password by sending an UpdatePwdReq with user headers to
 * PasswordUpdateService2.updatePassword, running on the IO scheduler and delivering an untyped
 * CommonResp on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.PasswordUpdateService2;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class UpdatePwdService {
    //更改密码
    public static Observable<CommonResp<Object>> updatePassword(Context mContext, UpdatePwdReq req){
        // Each subscription repeats the update request with the same headers and req captured
        // here.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(PasswordUpdateService2.class)
                .updatePassword(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Sends a CertReq with user headers to RealNameService.verifyRealName, running the request on the
 * IO scheduler and handing the untyped CommonResp to the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.CertReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RealNameService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CertService {
    //认证
    public static Observable<CommonResp<Object>> certify(Context mContext, CertReq req){
        // A failed connection or a non-2xx reply reaches subscribers through onError on the main
        // thread, not as a CommonResp.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RealNameService.class)
                .verifyRealName(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

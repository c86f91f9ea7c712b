/*
 * Sends a RebindReq with user headers to PhoneRebindService.modifyPhoneNo, running on the IO
 * scheduler and delivering an untyped CommonResp on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.PhoneRebindService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RebindService {
    //重新绑定
    public static Observable<CommonResp<Object>> rebindDevice(Context mContext, RebindReq req){
        // Resubscribing to the returned Observable sends the modifyPhoneNo request again with the
        // same req.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(PhoneRebindService.class)
                .modifyPhoneNo(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

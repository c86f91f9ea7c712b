/*
 * Submits a lost-and-found application: the ApplyReq goes with HeaderParams user headers to a
 * LostAndFoundService proxy, and the ApplyResp result arrives on the main thread after the request
 * ran on the IO scheduler.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.LostAndFoundService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ApplyService {
    //提交申请
    public static Observable<CommonResp<ApplyResp>> applyService(Context mContext, ApplyReq req){
        // Headers are built when applyService is called, not at subscription, so a later
        // subscription still sends the headers from call time.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(LostAndFoundService.class)
                .addLostAndFound(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

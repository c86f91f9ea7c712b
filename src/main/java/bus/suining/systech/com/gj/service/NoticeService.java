/*
 * Calls TramStatusService.getTramStatus with user headers and returns its CommonResp of a string,
 * running on the IO scheduler and delivering on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NoticeService {
    public static Observable<CommonResp<String>> getNotice(Context mContext){
        // No request is made until subscription, and each subscriber triggers its own call.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.TramStatusService.class)
                .getTramStatus(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

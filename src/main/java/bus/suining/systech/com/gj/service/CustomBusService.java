/*
 * Submits a custom bus request via AddCustomBusService.addCustomBus with user headers, running on
 * the IO scheduler and delivering an untyped CommonResp on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.AddCustomBusService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CustomBusService {
    //提交定制公交
    public static Observable<CommonResp<Object>> submitCustomBus(Context mContext, CustomBusReq req){
        // subscribeOn moves the blocking HTTP call off the subscribing thread; Android would
        // reject network I/O made on its main thread.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(AddCustomBusService.class)
                .addCustomBus(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

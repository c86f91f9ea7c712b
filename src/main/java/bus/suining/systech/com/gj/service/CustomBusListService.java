/*
 * Queries the custom bus list with a CustomBusListReq and user headers, returning a CommonResp of
 * CustomBusListResp that is fetched on the IO scheduler and observed on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CustomBusListService {
    //定制公交
    public static Observable<CommonResp<CustomBusListResp>> getCustomBusList(Context mContext, CustomBusListReq req){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.CustomBusListService.class)
                .queryCustomBusList(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

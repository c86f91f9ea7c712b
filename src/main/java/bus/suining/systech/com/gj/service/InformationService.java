/*
 * Loads a list of InformationResp items by calling TidingsService.queryTidings with user headers,
 * running on the IO scheduler and delivering on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.TidingsService;

import java.util.List;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InformationService {
    // 获取咨询资讯
    public static Observable<CommonResp<List<InformationResp>>> getInformation(Context mContext){
        // Retrofit.create builds a new proxy for the interface on every call; nothing is cached in
        // this class.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(TidingsService.class)
                .queryTidings(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

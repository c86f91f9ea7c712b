/*
 * Fetches stations as a CommonResp of SiteResp from the api SiteService, sending user headers, on
 * the IO scheduler with delivery on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.SiteResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SiteService {
    // 获取站点
    public static Observable<CommonResp<SiteResp>> getSite(Context mContext){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.SiteService.class)
                .querySites(HeaderParams.getUserHeaders(mContext),new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Searches lines and stations with a LineStationSearchReq through
 * LineStationService.queryLineStation, sending user headers and returning a CommonResp of
 * LineStation observed on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStation;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.LineStationService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LineStationSearchService {
    //搜索线路点
    public static Observable<CommonResp<LineStation>> searchLineStation(Context mContext, LineStationSearchReq req){
        // The request executes on an IO scheduler thread once subscribed; unsubscribing before it
        // finishes drops the result instead of delivering it.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(LineStationService.class)
                .queryLineStation(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

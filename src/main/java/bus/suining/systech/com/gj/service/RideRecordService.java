/*
 * Queries ride records for a RideRecordReq through the api RideRecordService with user headers,
 * giving a CommonResp of RideRecordResp loaded on the IO scheduler and delivered on the main
 * thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RideRecordService {
    //乘车信息
    public static Observable<CommonResp<RideRecordResp>> getRideRecords(Context mContext, RideRecordReq req){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.RideRecordService.class)
                .queryRideRecord(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Looks up the bus lines serving a station: a GetLineByStationReq goes with user headers to
 * StationLineService.queryLineByStation, and the GetLineByStationResp comes back on the main
 * thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.GetLineByStationResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.StationLineService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LineByStationService {
    //通过站点获取公交路线
    public static Observable<CommonResp<GetLineByStationResp>> getLineByStation(Context mContext, GetLineByStationReq req){
        // Both the headers and req are captured when the method runs; a change to req before
        // subscription would still be serialized at request time.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(StationLineService.class)
                .queryLineByStation(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

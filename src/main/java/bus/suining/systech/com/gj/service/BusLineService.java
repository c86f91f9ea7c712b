/*
 * Loads the real-time bus lines as a list of BusLineResp by sending HeaderParams user headers to a
 * RealTimeBusLineService proxy, running on the IO scheduler and delivering on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RealTimeBusLineService;

import java.util.List;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class BusLineService {
    //得到公交线路
    public static Observable<CommonResp<List<BusLineResp>>> getBusLines(Context mContext){
        // No request goes out until the Observable is subscribed, and each new subscription sends
        // the query again.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RealTimeBusLineService.class)
                .queryRealTimeBusLines(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

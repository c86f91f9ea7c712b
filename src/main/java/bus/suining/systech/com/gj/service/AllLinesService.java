/*
 * Fetches every line name as a string by calling getAll with no headers or arguments, running the
 * request on the IO scheduler and delivering the CommonResp on the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.BusLineService;

import java.util.List;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AllLinesService {
    public static Observable<CommonResp<List<String>>> getAllLines(){
        // BusLineService here is the imported api interface, which shadows this package's class of
        // the same name.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(BusLineService.class)
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package bus.suining.systech.com.gj.service;

import bus.suining.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.suining.systech.com.gj.util.HttpClientHolder;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The result is a bare list, not wrapped in CommonResp; only req.getLineNo() is sent, so req must
 * be non-null.
 */
public class BusInfoService {
    //按线路号查询公交信息
    public static Observable<List<BusInfoResp>> getBusInfo(BusInfoReq req) {
        // Builds its own Retrofit on the bus server's base URL (setting app.bus.server.url)
        // instead of RetrofitClient, so that client's settings don't apply; it is rebuilt on every
        // call. Retrofit requires the base URL to end in a slash.
        return new Retrofit.Builder().baseUrl(System.getProperty("app.bus.server.url", "http://transit.example:20056/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientHolder.getInstance().getClient())
                .build()
                .create(bus.suining.systech.com.gj.api.BusInfoService.class)
                .queryBusInfoByLineNo(req.getLineNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package bus.suining.systech.com.gj.service;

import bus.suining.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.suining.systech.com.gj.common.http.HttpClientProvider;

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
        // Builds its own Retrofit with a fixed base URL instead of RetrofitClient, so that
        // client's settings don't apply; it is rebuilt on every call. Retrofit requires the base
        // URL to end in a slash.
        return new Retrofit.Builder().baseUrl("http://transit.example:20056/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(bus.suining.systech.com.gj.network.api.BusInfoService.class)
                .queryBusInfoByLineNo(req.getLineNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

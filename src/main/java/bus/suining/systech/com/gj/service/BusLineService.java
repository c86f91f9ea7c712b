package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RealTimeBusLineService;

import java.util.List;

public class BusLineService {
    //得到公交线路
    public static h.c_2<CommonResp<List<BusLineResp>>> getBusLines(Context mContext){
        // Only user headers are sent; the list of BusLineResp arrives inside CommonResp rather
        // than as a bare list.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RealTimeBusLineService.class)
                .queryRealTimeBusLines(HeaderParams.getUserHeaders(mContext))
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

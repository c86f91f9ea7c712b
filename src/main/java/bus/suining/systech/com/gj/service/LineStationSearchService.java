package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStation;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.LineStationService;

public class LineStationSearchService {
    //搜索线路点
    public static h.c_2<CommonResp<LineStation>> searchLineStation(Context mContext, LineStationSearchReq req){
        // Routed through LineStationService.queryLineStation; the result is a single LineStation
        // inside CommonResp, not a list, despite the search name.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(LineStationService.class)
                .queryLineStation(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

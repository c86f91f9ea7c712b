package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.GetLineByStationResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.StationLineService;

public class LineByStationService {
    //通过站点获取公交路线
    public static h.c_2<CommonResp<GetLineByStationResp>> getLineByStation(Context mContext, GetLineByStationReq req){
        // Goes through StationLineService.queryLineByStation; headers come from mContext, and req
        // is forwarded as given, so the caller must fill its fields.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(StationLineService.class)
                .queryLineByStation(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

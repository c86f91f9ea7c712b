package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.TidingsService;

import java.util.List;

public class InformationService {
    // 获取咨询资讯
    public static h.c_2<CommonResp<List<InformationResp>>> getInformation(Context mContext){
        // Backed by TidingsService.queryTidings; takes no request object, and the items come back
        // as a list inside CommonResp.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(TidingsService.class)
                .queryTidings(HeaderParams.getUserHeaders(mContext))
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;

public class NoticeService {
    /**
     * Headers come from mContext; the answer carries a String payload inside CommonResp.
     */
    public static h.c_2<CommonResp<String>> getNotice(Context mContext){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.service.NoticeService.class)
                .getTramStatus(HeaderParams.getUserHeaders(mContext))
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

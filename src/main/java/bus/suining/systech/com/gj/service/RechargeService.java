package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.network.api.RechargeApi;

public class RechargeService {
    //充值
    public static h.c_2<CommonResp<String>> recharge(Context mContext, RechargeReq req){
        // The recharge answer carries a String payload inside CommonResp; headers come from
        // mContext and req is forwarded to RechargeApi.recharge.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RechargeApi.class)
                .recharge(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.RegisterCheckService;

public class RegisteredCheckService {
    //是否注册
    public static h.c_2<CommonResp<IsRegisteredResp>> checkRegistered(Context mContext, IsRegisteredReq req){
        // Headers are built from mContext on each call and not cached here; req is passed to
        // isRegistered as its second argument.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(RegisterCheckService.class)
                .isRegistered(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

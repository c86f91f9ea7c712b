package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;

public class RegisterService {
    //用户注册
    public static h.c_2<CommonResp<Object>> register(Context mContext, RegisterReq req){
        // Fully qualified because the endpoint interface shares this class's simple name; user
        // headers are used here, while LoginService uses default headers.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.network.api.RegisterService.class)
                .register(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.PhoneRebindService;

public class RebindService {
    //重新绑定
    public static h.c_2<CommonResp<Object>> rebindDevice(Context mContext, RebindReq req){
        // The call is PhoneRebindService.modifyPhoneNo with user headers and req; the answer is
        // CommonResp<Object>, with no typed payload.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(PhoneRebindService.class)
                .modifyPhoneNo(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.LostAndFoundService;

public class ApplyService {
    //提交申请
    public static h.c_2<CommonResp<ApplyResp>> applyService(Context mContext, ApplyReq req){
        // The call goes through LostAndFoundService.addLostAndFound, not an interface named for
        // applying, with user headers from mContext and req.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(LostAndFoundService.class)
                .addLostAndFound(HeaderParams.getUserHeaders(mContext),req)
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.network.api.FacePayStatusApi;

public class FacePayStatusService {
    /**
     * Sends only user headers, no request object; the result is CommonResp<Object>, so there is no
     * typed payload to read.
     */
    public static h.c_2<CommonResp<Object>> clearFacePay(Context mContext){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(FacePayStatusApi.class)
                .clearFacePay(HeaderParams.getUserHeaders(mContext))
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

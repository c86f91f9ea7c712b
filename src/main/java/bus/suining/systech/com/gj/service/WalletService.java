package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.network.api.WalletApi;

public class WalletService {
    //钱包
    public static h.c_2<CommonResp<WalletResp>> getWallet(Context mContext){
        // The proxy is held in a local before the call; this behaves like building it inline, with
        // one new proxy per call.
        WalletApi api=RetrofitClient.getInstance().getRetrofit().create(WalletApi.class);
        return api.getWallet(HeaderParams.getUserHeaders(mContext))
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

/*
 * Fetches the wallet as a CommonResp of WalletResp by sending user headers to WalletApi.getWallet,
 * on the IO scheduler with delivery on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.WalletApi;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class WalletService {
    //钱包
    public static Observable<CommonResp<WalletResp>> getWallet(Context mContext){
        // A new WalletApi proxy is created on each call; keeping it in a local changes nothing.
        WalletApi api=RetrofitClient.getInstance().getRetrofit().create(WalletApi.class);
        return api.getWallet(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

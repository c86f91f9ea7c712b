/*
 * Loads wallet records for a WalletRecordReq through WalletRecordApi.getWalletRecords with user
 * headers, returning a CommonResp of WalletRecordResp fetched on the IO scheduler and observed on
 * the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.api.WalletRecordApi;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class WalletRecordService {
    //钱包记录
    public static Observable<CommonResp<WalletRecordResp>> getWalletRecords(Context mContext, WalletRecordReq req){
        // HTTP and network failures come through onError on the main thread rather than as a
        // CommonResp value.
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(WalletRecordApi.class)
                .getWalletRecords(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

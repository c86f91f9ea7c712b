/*
 * Loads the profile as a CommonResp of ProfileResp by sending user headers to the api
 * ProfileService, on the IO scheduler with delivery on the main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ProfileResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileService {
    //获取用户数据
    public static Observable<CommonResp<ProfileResp>> getProfile(Context mContext){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.ProfileService.class)
                .queryProfile(HeaderParams.getUserHeaders(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

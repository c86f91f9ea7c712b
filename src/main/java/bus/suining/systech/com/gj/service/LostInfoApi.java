/*
 * Builds a LostInfoService proxy from the Retrofit instance returned by RetrofitClient and
 * attaches the headers from HeaderParams.getUserHeaders. It returns the lost-info query set to run
 * the request on an IO thread and to deliver results on the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.LostInfoService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LostInfoApi {
  /**
   * The returned Observable is cold, so no request is sent until a caller subscribes.
   */
  public static Observable<CommonResp<LostInfoResp>> queryLostInfo(Context context, LostInfoReq req) {
    LostInfoService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(LostInfoService.class);
    // Headers are fetched when this method runs, before any subscription.
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // subscribeOn moves the blocking network call off the caller's thread, and observeOn lets
    // subscribers touch views directly.
    Observable<CommonResp<LostInfoResp>> CommonRespApiCall =
        service.queryLostInfo(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }



}

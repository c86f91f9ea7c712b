/*
 * Builds a LostListService proxy from RetrofitClient's Retrofit instance and sends the caller's
 * LostListReq with the headers from HeaderParams.getUserHeaders. It returns the call set to
 * execute on an IO thread and emit on the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.LostListService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LostListApi {

  /**
   * Nothing is sent when this returns; the request is issued when the returned Observable is
   * subscribed.
   */
  public static Observable<CommonResp<LostListResp>> queryLostList(Context context, LostListReq req) {
    LostListService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(LostListService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // Without observeOn, results would arrive on the IO thread and UI updates in subscribers would
    // fail.
    Observable<CommonResp<LostListResp>> CommonRespApiCall =
        service.queryLostList(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }

}

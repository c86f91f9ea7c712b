/*
 * Sends a ModifyInfoReq through UserModifyService.modifyUserInfo with the headers from
 * HeaderParams.getUserHeaders. It returns the call scheduled to run on an IO thread and deliver on
 * the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.UserModifyService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ModifyInfoApi {

  /**
   * The payload is typed Object, and the request waits until a subscriber attaches.
   */
  public static Observable<CommonResp<Object>> modifyInfo(Context context, ModifyInfoReq req) {
    UserModifyService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(UserModifyService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // subscribeOn(io) keeps networking off the main thread, and observeOn(mainThread) hands
    // results back where views can be updated.
    Observable<CommonResp<Object>> CommonRespApiCall =
        service.modifyUserInfo(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }

}

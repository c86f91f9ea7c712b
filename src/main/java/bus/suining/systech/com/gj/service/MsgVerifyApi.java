/*
 * Sends a MsgVerifyReq through MessageVerifyService.verifyMessage with the headers from
 * HeaderParams.getUserHeaders. It returns the call scheduled to run on an IO thread and deliver on
 * the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.MessageVerifyService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MsgVerifyApi {
  /**
   * Unlike MsgApi.sendMsg, this method always uses the user headers, whatever the request
   * contains.
   */
  public static Observable<CommonResp<Object>> verifyMsg(Context context, MsgVerifyReq req) {
    MessageVerifyService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(MessageVerifyService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // The returned Observable sends nothing until it is subscribed.
    Observable<CommonResp<Object>> CommonRespApiCall =
        service.verifyMessage(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }

}

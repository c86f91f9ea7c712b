/*
 * Sends a message request through MessageSendService and picks the header set by the request's
 * business type: "login" requests go out with HeaderParams' default headers, every other type with
 * the user headers. In both cases the call runs on an IO thread and emits on the Android main
 * thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.MessageSendService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MsgApi {

  public static Observable<CommonResp<Object>> sendMsg(Context context, MsgReq req) {
    MessageSendService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(MessageSendService.class);
    Map<String, String> userheaders = HeaderParams.getUserHeaders(context);
    // Logs only whether the user headers hold a token entry, never the token itself.
    Log.d("MsgObs", userheaders.get("token") != null ? "token present" : "token missing");
    Observable<CommonResp<Object>> CommonRespApiCall;

    // login requests are sent with the default headers
    if ("login".equals(req.getBusinessType())) {
      Map<String, String> headers = HeaderParams.getDefaultHeaders(context);

      CommonRespApiCall = service.sendMessage(headers, req)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    } else {
      // Every non-login business type, null included, takes this branch.
      Map<String, String> headers = HeaderParams.getUserHeaders(context);
      CommonRespApiCall = service.sendMessage(headers, req)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    return CommonRespApiCall;
  }

}

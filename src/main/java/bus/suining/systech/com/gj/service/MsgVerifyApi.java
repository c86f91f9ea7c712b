package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.MessageVerifyService;

public class MsgVerifyApi {
  /**
   * Verification always sends the user headers, whatever the request's business type, unlike
   * sendMsg, which switches to default headers for login.
   */
  public static h.c_2<CommonResp<Object>> verifyMsg(Context context, MsgVerifyReq req) {
    MessageVerifyService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(MessageVerifyService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    h.c_2<CommonResp<Object>> CommonRespApiCall =
        service.verifyMessage(headers, req)
            .o(h.q.a.c())
            .h(h.k.b.a.b());
    return CommonRespApiCall;
  }

}

package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.List;
import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.net.api.MyFeedbackService;

public class MyFeedbackApi {
  /**
   * The response payload is a list wrapped in CommonResp. Callers should handle a null or empty
   * list when there is no feedback.
   */
  public static h.c_2<CommonResp<List<MyFeedbackResp>>> queryMyFeedback(Context context, MyFeedbackReq req) {
    MyFeedbackService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(MyFeedbackService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    h.c_2<CommonResp<List<MyFeedbackResp>>> CommonRespApiCall =
        service.queryFeedback(headers, req)
            .o(h.q.a.c())
            .h(h.k.b.a.b());
    return CommonRespApiCall;
  }
}

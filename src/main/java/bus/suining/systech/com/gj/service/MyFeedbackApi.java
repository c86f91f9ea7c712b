/*
 * Queries the caller's feedback records through FeedbackService2.queryFeedback, sending the
 * MyFeedbackReq with the headers from HeaderParams.getUserHeaders. It returns a wrapped list of
 * MyFeedbackResp, scheduled to run on an IO thread and emit on the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.List;
import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.FeedbackService2;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MyFeedbackApi {
  /**
   * The network request starts only when a subscriber attaches to the returned Observable.
   */
  public static Observable<CommonResp<List<MyFeedbackResp>>> queryMyFeedback(Context context, MyFeedbackReq req) {
    FeedbackService2 service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(FeedbackService2.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // observeOn(mainThread) lets subscribers bind the list to views without switching threads.
    Observable<CommonResp<List<MyFeedbackResp>>> CommonRespApiCall =
        service.queryFeedback(headers, req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }
}

/*
 * Queries notices through NoticeQueryService with the user headers and a request the method builds
 * itself, so callers pass only a Context. The call runs on an IO thread and emits on the Android
 * main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Request.NoticeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.NoticeQueryService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NoticeApi {

  public static Observable<CommonResp<NoticeResp>> queryNotice(Context context) {
    NoticeQueryService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(NoticeQueryService.class);
    Map<String, String> headers = HeaderParams.getUserHeaders(context);
    // Every call sends the same NoticeReq built with "2", so callers cannot vary the request.
    Observable<CommonResp<NoticeResp>> CommonRespApiCall =
        service.queryNotice(headers, new NoticeReq("2"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }

}

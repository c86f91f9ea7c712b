/*
 * Builds NetworkService from RetrofitClient's Retrofit instance and sends the NetworkReq through
 * queryBranchs. It returns the call set to run on an IO thread and emit the wrapped NetworkResp on
 * the Android main thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.NetworkService;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NetworkApi {

  public static Observable<CommonResp<NetworkResp>> queryNetwork(Context context, NetworkReq req) {
    NetworkService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(NetworkService.class);
    // Unlike the other helpers in this package, this one attaches no HeaderParams headers to the
    // request.
    Observable<CommonResp<NetworkResp>> CommonRespApiCall =
        service.queryBranchs(req )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    return CommonRespApiCall;
  }

}

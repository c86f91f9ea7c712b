package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.api.NetworkService;

public class NetworkApi {

  public static h.c_2<CommonResp<NetworkResp>> queryNetwork(Context context, NetworkReq req) {
    NetworkService service = RetrofitClient.getInstance()
        .getRetrofit()
        .create(NetworkService.class);
    // This query passes no header map, so unlike the other calls here it does not depend on
    // HeaderParams.
    h.c_2<CommonResp<NetworkResp>> CommonRespApiCall =
        service.queryBranchs(req )
            .o(h.q.a.c())
            .h(h.k.b.a.b());
    return CommonRespApiCall;
  }

}

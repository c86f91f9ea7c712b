package bus.suining.systech.com.gj.service;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.network.api.AllLinesApi;

import java.util.List;

public class AllLinesService {
    /**
     * No headers and no request object are passed; the list of line strings comes back inside
     * CommonResp.
     */
    public static h.c_2<CommonResp<List<String>>> getAllLines(){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(AllLinesApi.class)
                .getAll()
                .o(h.q.a.c())
                .h(h.k.b.a.b());
    }
}

/*
 * Posts user feedback from a FeedbackReq with user headers through the api FeedbackService,
 * returning a CommonResp of FeedbackResp fetched on the IO scheduler and observed on the main
 * thread.
 */
package bus.suining.systech.com.gj.service;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.FeedbackResp;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackService {
    //提交反馈
    public static Observable<CommonResp<FeedbackResp>> submitFeedback(Context mContext, FeedbackReq req){
        return RetrofitClient.getInstance()
                .getRetrofit()
                .create(bus.suining.systech.com.gj.api.FeedbackService.class)
                .addFeedback(HeaderParams.getUserHeaders(mContext),req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Queries the user's feedback entries and reports them to a Handler. Success is what 0, and the
 * list is stored as a Serializable under "feedbacks" only when it has at least one item. An empty
 * or missing list still yields 0 but no bundle, so the handler must treat an absent key as no
 * entries. Status 101 or 105 and other server errors give 401; a null response gives 400.
 * Transport failures also reach the handler, as 400, before NetworkErrorHandler runs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.MyFeedbackApi;

import java.io.Serializable;
import java.util.List;
import rx.Subscriber;

public class MyFeedbackBusiness {

    public static void loadFeedback(final Context context, MyFeedbackReq req, final Handler handler) {
        MyFeedbackApi.queryMyFeedback(context, req)
                .subscribe(new Subscriber<CommonResp<List<MyFeedbackResp>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handler gets the same 400 code as for a null response, so it cannot
                        // tell a transport failure from an empty body. It runs before
                        // NetworkErrorHandler shows its toast.
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context,e, null, "MyFeedbackBusiness");
                    }

                    @Override
                    public void onNext(CommonResp<List<MyFeedbackResp>> myFeedbackRespCommonResp) {
                        Message msg = Message.obtain();
                        if (myFeedbackRespCommonResp != null) {
                            if(myFeedbackRespCommonResp.getStatus() == 0) {
                                msg.what = 0;
                                // Both a null list and a list of size 0 fall to the else branch.
                                // Only a list with at least one element is attached.
                                if(myFeedbackRespCommonResp.getData() != null && myFeedbackRespCommonResp.getData().size() > 0) {
                                    AppLog.logDebug("MyFeedbackBusiness", "反馈数量大于0");
                                    Bundle bundle = new Bundle();
                                    // The cast requires the concrete list to be Serializable; a
                                    // list that is not would throw ClassCastException here.
                                    bundle.putSerializable("feedbacks", (Serializable) myFeedbackRespCommonResp.getData());
                                    msg.setData(bundle);
                                } else {
                                    AppLog.logDebug("MyFeedbackBusiness", "反馈数量小于0");
                                }
                            } else if (101 == myFeedbackRespCommonResp.getStatus() || 105 == myFeedbackRespCommonResp.getStatus()) {
                                // what is 401 whether the session is forced out or the server
                                // rejects the query, so the handler sees one failure code for
                                // both.
                                msg.what = 401;
                                LogoutHelper.forceLogout(myFeedbackRespCommonResp.getMsg());
                            } else {
                                msg.what = 401;
                                ToastUtil.show(context, myFeedbackRespCommonResp.getMsg(), 1500);
                            }
                        } else {
                            msg.what = 400;
                            ToastUtil.show(context, "获取失败", 2000);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

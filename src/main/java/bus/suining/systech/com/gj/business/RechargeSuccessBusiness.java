/*
 * Sends the payment-result query through ResetSuccessService and turns the reply into one Message.
 * The Message is passed straight to the caller's Handler by a direct handleMessage call, not
 * through the Handler's queue. The caller reads msg.what and, when it is 0, the "info" bundle
 * entry. A status of 101 or 105 also ends the session before the handler runs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.suining.systech.com.gj.service.ResetSuccessService;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;

import rx.Subscriber;

/**
 * 查询充值（开卡）订单的支付结果。0：成功，Bundle "info" 为 RSuccessResp；401：其他状态或网络错误；400：无响应
 */
public class RechargeSuccessBusiness {

    /**
     * Tag passed to NetworkErrorHandler so network failures are logged under this class's name.
     */
    private static String TAG = "RechargeSuccessBusiness";

    public static void fetchRechargeSuccess(final Context context, final Handler handler, RSuccessReq req) {
        ResetSuccessService
                .submitResetSuccess(context, req)
                .subscribe(new Subscriber<CommonResp<RSuccessResp>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        // A transport failure also reports 401, so the handler cannot tell it
                        // apart from a non-zero server status.
                        msg.what = 401;
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                    }

                    @Override
                    public void onNext(CommonResp<RSuccessResp> response) {
                        Message msg = Message.obtain();
                        // Message.obtain leaves what at 0, so the success branch needs no
                        // assignment; a null reply gives 400.
                        if (response == null) {
                            msg.what = 400;
                        } else if (response.getStatus() == 0) {
                            Bundle data = new Bundle();
                            // getData() is stored as it is, so a success with no data still yields
                            // what 0, with a null "info" entry.
                            data.putSerializable("info", response.getData());
                            msg.setData(data);
                        } else {
                            // 其他状态时界面会再次查询，强制下线时也不视为成功
                            msg.what = 401;
                            // Statuses 101 and 105 force a logout with the server's message, and
                            // the handler still receives 401 afterwards.
                            if (101 == response.getStatus() || 105 == response.getStatus()) {
                                LogoutHelper.forceLogout(response.getMsg());
                            }
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

/*
 * Sends a recharge request through RechargeService and passes the server's string data to a
 * Handler under the key "appid". The Message has what 0 with that bundle on success. A network
 * error or a non-zero status gives 401, and a null response gives 400 with a toast. Status 101 or
 * 105 forces a logout instead of showing the server message.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.RechargeService;
import rx.Subscriber;

public class RechargeBusiness {

    private static String TAG = "o0";

    /**
     * rechargeReq is forwarded unchanged. Only the Handler sees the outcome, and nothing is
     * persisted here.
     */
    public static void recharge(final Context context, RechargeReq rechargeReq, final Handler handler) {
        RechargeService
                .recharge(context, rechargeReq)
                .subscribe(new Subscriber<CommonResp<String>>() {

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 401;
                        // The handler is called before NetworkErrorHandler, so the receiver reacts
                        // first.
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                    }

                    @Override
                    public void onNext(CommonResp<String> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                msg.what = 0;
                                Bundle data = new Bundle();
                                // The string data of a status-0 response is put into the bundle as
                                // returned, under "appid".
                                data.putString("appid", response.getData());
                                msg.setData(data);
                            } else {
                                // Both logout statuses still report 401, so the receiver handles
                                // them like any other failure.
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    msg.what = 401;
                                    LogoutHelper.forceLogout(response.getMsg());
                                } else {
                                    msg.what = 401;
                                    ToastUtil.show(context, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            msg.what = 400;
                            ToastUtil.show(context, "充值失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }

}

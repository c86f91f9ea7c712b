/*
 * Asks the server whether a user is registered and delivers the answer to a Handler. On status 0
 * the Message has what 0 and a boolean under "isRegister". Status 101 or 105 gives what 401 plus a
 * forced logout. Any other status gives 401 plus a toast of the server message. A null response
 * gives 400 plus a fixed toast. Network failures bypass the handler and are reported only by
 * NetworkErrorHandler, which logs under TAG.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.RegisteredCheckService;
import rx.Subscriber;

public class IsRegisteredBusiness {

    private static String TAG = "f0";

    public static void checkRegistered(final Context activity, IsRegisteredReq isRegisteredReq, final Handler handler) {
        RegisteredCheckService.checkRegistered(activity, isRegisteredReq).subscribe(new Subscriber<CommonResp<IsRegisteredResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetworkErrorHandler.handleError(activity,e,null, TAG);
            }

            @Override
            public void onNext(CommonResp<IsRegisteredResp> respCommonResp) {
                Message msg = Message.obtain();
                if(respCommonResp != null) {
                    if (respCommonResp.getStatus() == 0) {
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        // Only this branch attaches a bundle, so the handler should read
                        // "isRegister" only when what is 0.
                        bundle.putBoolean("isRegister", respCommonResp.getData().isRegister());
                        msg.setData(bundle);
                    } else if (101 == respCommonResp.getStatus() || 105 == respCommonResp.getStatus()) {
                        msg.what = 401;
                        LogoutHelper.forceLogout(respCommonResp.getMsg());
                    } else {
                        msg.what = 401;
                        ToastUtil.show(activity, respCommonResp.getMsg(), 1500);
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(activity, "换绑手机号失败", 1500);
                }
                // handleMessage is called directly on the subscriber's thread, so the handler has
                // run before onNext returns, whichever branch was taken.
                handler.handleMessage(msg);
            }
        });
    }
}

/*
 * Sends a password change through PasswordService and reports one code per response to the
 * Handler. Server messages are shown as toasts, except for statuses 101 and 105, which force a
 * logout instead.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.PasswordService;
import rx.Subscriber;

/**
 * 重置密码：0 成功，401 服务端失败，400 无应答或网络错误
 */
public class PasswordBusiness {

    public static void resetPassword(final Context context, PwdReq pwdReq, final Handler handler) {
        PasswordService.changePassword(context, pwdReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // Network errors share code 400 with a null response.
                msg.what = 400;
                // The handler hears about the failure before NetworkErrorHandler runs, so both
                // happen on the thread that delivers onError.
                handler.handleMessage(msg);
                NetworkErrorHandler.handleError(context, e, null, "PasswordBusiness");
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if (response == null) {
                    msg.what = 400;
                    // A null response gets a fixed toast because there is no server message.
                    ToastUtil.show(context, "重置密码失败", 1500);
                } else if (response.getStatus() == 0) {
                    msg.what = 0;
                } else {
                    msg.what = 401;
                    if (101 == response.getStatus() || 105 == response.getStatus()) {
                        LogoutHelper.forceLogout(response.getMsg());
                    } else {
                        ToastUtil.show(context, response.getMsg(), 1500);
                    }
                }
                // Called directly rather than queued, so it runs synchronously.
                handler.handleMessage(msg);
            }
        });
    }
}

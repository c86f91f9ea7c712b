/*
 * Moves the account to a new phone number through RebindService. On status 0 it copies the
 * certification state to the new number and stores that number as the user's phone. Results reach
 * the Handler as 0, 401 or 400, and statuses 101 and 105 force a logout.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.RebindService;

import java.util.Collections;

import rx.Subscriber;

/**
 * 换绑手机号：0 成功，401 服务端失败，400 无应答或网络错误
 */
public class RebindBusiness {

    public static void rebindPhone(final Context context, RebindReq rebindReq, final Handler handler) {
        RebindService.rebindDevice(context, rebindReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // Network errors use the same code as a null response. The handler is told before
                // NetworkErrorHandler runs.
                msg.what = 400;
                handler.handleMessage(msg);
                NetworkErrorHandler.handleError(context, e, null, "RebindBusiness");
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                // The null case toasts a fixed text because there is no server message.
                if (response == null) {
                    msg.what = 400;
                    ToastUtil.show(context, "换绑手机号失败", 1500);
                } else if (response.getStatus() == 0) {
                    // The stored user follows the new number, its certification with it.
                    UserPrefs.setCertState(context, UserPrefs.isCertified(context, UserPrefs.getPhoneNumber(context)), rebindReq.getPhoneNo());
                    // Runs after the certification copy, which reads the number stored before this
                    // write. Only the phoneNumber key is passed; the other user info keys are left
                    // out of this call.
                    UserPrefs.saveUserInfo(context, Collections.singletonMap("phoneNumber", rebindReq.getPhoneNo()));
                    msg.what = 0;
                } else {
                    msg.what = 401;
                    if (101 == response.getStatus() || 105 == response.getStatus()) {
                        LogoutHelper.forceLogout(response.getMsg());
                    } else {
                        ToastUtil.show(context, response.getMsg(), 1500);
                    }
                }
                // Called directly, so it runs synchronously on the thread that delivers onNext.
                handler.handleMessage(msg);
            }
        });
    }
}

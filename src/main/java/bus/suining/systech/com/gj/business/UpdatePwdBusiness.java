/*
 * Changes the user's password through UpdatePwdService and reports the result to the caller's
 * handler. On status 0 it records a password status of 1 in UserPrefs. Statuses 101 and 105 end
 * the session, other non-zero statuses are logged and toasted, and a null response or a stream
 * error gives 400. The literal UpdatePwdBusiness serves as log tag, error-handler tag and
 * DataCache key, so renaming it means changing every occurrence.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.UpdatePwdService;

import rx.Subscriber;

public class UpdatePwdBusiness {

    public static void updatePassword(final Context context, UpdatePwdReq request, final android.os.Handler handler) {

        UpdatePwdService.updatePassword(context, request).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                // By the time the shared error handler runs, the handler has already received its
                // 400 message.
                NetworkErrorHandler.handleError(context, e, null, "UpdatePwdBusiness");
            }

            @Override
            public void onNext(CommonResp<Object> result) {
                Message message = Message.obtain();
                if (result != null) {
                    // Every non-null response is cached, including those with the forced-logout
                    // statuses.
                    DataCache.getInstance().put("UpdatePwdBusiness", result);
                    if (result.getStatus() == 0) {
                        message.what = 0;
                        // Set only on status 0, so failure paths leave the stored value as it was.
                        UserPrefs.setPasswordStatus(context, 1);
                    } else {
                        // 101 and 105 force a logout and skip both the error log and the toast.
                        if (101 == result.getStatus() || 105 == result.getStatus() ) {
                            message.what = 401;
                            LogoutHelper.forceLogout(result.getMsg());
                        } else {
                            AppLog.logError("UpdatePwdBusiness", "修改密码错误 " + result.getMsg());
                            message.what = 401;
                            ToastUtil.show(context, result.getMsg(), 2000);
                        }
                    }
                } else {
                    AppLog.logError("UpdatePwdBusiness", "修改密码错误 response=null");
                    message.what = 400;
                    ToastUtil.show(context, "修改密码错误", 1500);
                }
                handler.handleMessage(message);
            }
        });

    }
}

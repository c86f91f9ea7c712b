/*
 * Sends the login request. On status 0, the returned LoginResp saves itself through saveSelf
 * before the caller's Handler gets what 0. Any other status gives 401 with the server message as a
 * toast, a null response gives 400 with a fixed failure toast, and a request error gives 401 after
 * NetworkErrorHandler runs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LoginResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.LoginService;

import com.google.gson.Gson;
import rx.Subscriber;

/**
 * 文件描述：登录的Business
 */

public class LoginBusiness {
    private static String logTag = "LoginBusiness";

    /**
     * 登录
     */
    public static void login(final Context context, final LoginBodyReq loginBodyReq, final Handler handler) {
        LoginService.login(context, loginBodyReq).subscribe(new Subscriber<CommonResp<LoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The raw error is written to logcat before NetworkErrorHandler handles it, so the
                // exception text stays visible while debugging.
                Log.d(logTag, "onError: " + e.toString());
                NetworkErrorHandler.handleError(context, e, null, logTag);
                Message msg = Message.obtain();
                // 401 is the same code as a rejected login, so the handler cannot tell a network
                // failure from a refusal by what alone.
                msg.what = 401;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<LoginResp> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    Gson gson = new Gson();
                    AppLog.logDebug(logTag, "resp:" + gson.toJson(resp));
                    if (resp.getStatus() == 0) {
                        msg.what = 0;
                        AppLog.logDebug("LoginBusiness", resp.getData().toString());
                        // saveSelf runs before handleMessage, so the login state is already stored
                        // when the handler sees 0.
                        resp.getData().saveSelf();
                    } else {
                        msg.what = 401;
                        ToastUtil.show(context, resp.getMsg(), 1500);
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(context, "登录失败", 1500);
                }
                // Called directly, not posted, so the handler runs on the thread that delivers
                // onNext.
                handler.handleMessage(msg);
            }
        });
    }
}

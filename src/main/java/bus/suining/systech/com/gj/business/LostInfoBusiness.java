/*
 * Runs a lost-and-found query and forwards the LostInfoResp to the caller's Handler in a Bundle
 * under "lostInfo" with what 0. Every outcome ends in exactly one handleMessage call. A nonzero
 * status gives 401, either with the server message as a toast or, for statuses 101 and 105, with a
 * forced logout instead. A null response gives 400 with a fixed toast.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.LostInfoApi;

import com.google.gson.Gson;
import rx.Subscriber;

/**
 * 文件描述：失物招领查询
 */


public class LostInfoBusiness {
    /**
     * Only NetworkErrorHandler uses this tag; the response debug log in onNext uses
     * "LostInfoBusiness".
     */
    private static String logTag = "v";

    public static void queryLostInfo(final Context context, final LostInfoReq req, final Handler handler) {
        LostInfoApi.queryLostInfo(context,req).subscribe(new Subscriber<CommonResp<LostInfoResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a request error the handler receives what 400.
                NetworkErrorHandler.handleError(context, e, null, logTag);
                Message msg = Message.obtain();
                msg.what = 400;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<LostInfoResp> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    Gson gson = new Gson();
                    AppLog.logDebug("LostInfoBusiness", "resp:" + gson.toJson(resp));
                    if (resp.getStatus() == 0) {
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        // The receiver must read the data back under the same key; if getData() is
                        // null, null is stored.
                        bundle.putSerializable("lostInfo", resp.getData());
                        msg.setData(bundle);
                    } else {
                        // Expired sessions still send 401 so the screen can leave its loading
                        // state, while the logout itself is left to LogoutHelper.
                        if (101 == resp.getStatus() || 105 == resp.getStatus()) {
                            //用户过期
                            msg.what = 401;
                            LogoutHelper.forceLogout(resp.getMsg());
                        } else {
                            msg.what = 401;
                            ToastUtil.show(context, resp.getMsg(), 1500);
                        }
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(context, "信息获取失败", 1500);
                }
                // handleMessage is called directly on the thread that delivers onNext.
                handler.handleMessage(msg);

            }
        });

    }
}

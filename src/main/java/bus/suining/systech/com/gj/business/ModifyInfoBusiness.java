/*
 * Sends a profile change through ModifyInfoApi and, on success, copies the changed field into
 * UserPrefs before notifying the caller's handler. The request is read twice: once to send it, and
 * again in onNext to decide what to store locally, which is why it is declared final for the
 * callback. Status 0 gives what 0, any other status gives 401, and a null response or a stream
 * error gives 400.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.ModifyInfoApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ModifyInfoBusiness {

    private static String TAG = "x";

    public static void modifyInfo(final Context context, final ModifyInfoReq request, final android.os.Handler handler) {
        ModifyInfoApi.modifyInfo(context, request).subscribe(new Subscriber<CommonResp<Object>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the shared error handler, and handler receives a failure message.
                NetworkErrorHandler.handleError(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<Object> result) {
                Message message = Message.obtain();
                if (result != null) {
                    if (result.getStatus() == 0) {
                        message.what = 0;
                        // Only one field is saved per call, and a non-empty head URL takes
                        // precedence. A request carrying both a head URL and a nickname stores
                        // just headerPic and leaves the stored nickname as it was. If both are
                        // empty, nothing is saved, but what is still 0.
                        Map<String, String> map = new HashMap<>();
                        if (!StringUtil.isEmpty(request.getUserHeadUrl())) {
                            map.put("headerPic", request.getUserHeadUrl());
                            UserPrefs.saveUserInfo(context, map);
                        } else if (!StringUtil.isEmpty(request.getUserNickName())) {
                            // The key is written as nikeName, so anything reading it back from
                            // UserPrefs has to use that exact spelling.
                            map.put("nikeName", request.getUserNickName());
                            UserPrefs.saveUserInfo(context, map);
                        }
                    } else {
                        // 101 and 105 force a logout with no toast, and what is 401.
                        if (101 == result.getStatus() || 105 == result.getStatus() ) {
                            message.what = 401;
                            LogoutHelper.forceLogout(result.getMsg());
                        } else {
                            message.what = 401;
                            ToastUtil.show(context, result.getMsg(), 1500);
                        }
                    }
                } else {
                    message.what = 400;
                    ToastUtil.show(context, "修改失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

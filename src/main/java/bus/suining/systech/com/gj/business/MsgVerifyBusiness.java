/*
 * Submits an SMS verification code through MsgVerifyApi and reports the outcome to the caller's
 * handler as what 0, 401 or 400. Each non-null response is also stored in the DataCache singleton
 * under the TAG string, so other code can read the last verification result. There is no logout
 * branch: every non-zero status is treated the same way, logged and shown as a toast.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.MsgVerifyApi;

import rx.Subscriber;

public class MsgVerifyBusiness {

    private static String TAG = "MsgVerifyBusiness";

    public static void verifyMsg(final Context context, MsgVerifyReq request, final android.os.Handler handler) {
        MsgVerifyApi.verifyMsg(context, request).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Here the handler gets its 400 message before NetworkErrorHandler runs, the
                // reverse of the order in LostListBusiness.
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                NetworkErrorHandler.handleError(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> result) {
                Message message = Message.obtain();
                if (result != null) {
                    // Caching happens before the status check, so a failed verification replaces
                    // an earlier success under the same key.
                    DataCache.getInstance().put(TAG, result);
                    if (result.getStatus() == 0) {
                        message.what = 0;
                    } else {
                        AppLog.logError(TAG, "短信验证失败 " + result.getMsg());
                        message.what = 401;
                        ToastUtil.show(context, result.getMsg(), 2000);
                    }
                } else {
                    AppLog.logError(TAG, "短信验证失败 response=null");
                    message.what = 400;
                    ToastUtil.show(context, "短信验证失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

/*
 * Resets the face-pay setting through ResetFacePayService and stores the returned facePay value as
 * a string in UserPrefs. The Handler gets 0 on success, 401 on a network error or a non-zero
 * status, and 400 on a null response. There is no forced-logout branch, and network errors skip
 * NetworkErrorHandler and just toast a fixed message.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ResetFacePayResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.ResetFacePayService;

import com.google.gson.Gson;
import rx.Subscriber;

public class ResetFacePayBusiness {

    private static String TAG = ResetFacePayBusiness.class.getSimpleName();

    public static void resetFacePay(final Context context, final Handler handler) {
        ResetFacePayService
                .resetFacePay(context)
                .subscribe(new Subscriber<CommonResp<ResetFacePayResp>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The same fixed toast is used for a network error and for a null
                        // response, but the codes differ: 401 here, 400 there.
                        ToastUtil.show(context, "设置失败", 1500);
                        Message msg = Message.obtain();
                        msg.what = 401;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<ResetFacePayResp> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            Gson gson = new Gson();
                            AppLog.logDebug(TAG, "resp:" + gson.toJson(response));
                            if (response.getStatus() == 0) {
                                // Whatever getFacePay returns is turned into a string by
                                // concatenation before it is saved. The save happens before
                                // msg.what is set, so UserPrefs is updated by the time the handler
                                // runs.
                                UserPrefs.setFacePay(context, response.getData().getFacePay() + "");
                                msg.what = 0;
                            } else {
                                // Rejections are both logged with the server message and shown to
                                // the user.
                                AppLog.logError(TAG, "重置人脸支付失败 " + response.getMsg());
                                msg.what = 401;
                                ToastUtil.show(context, response.getMsg(), 1500);
                            }
                        } else {
                            AppLog.logError(TAG, "重置人脸支付失败 response=null");
                            msg.what = 400;
                            ToastUtil.show(context, "设置失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

/*
 * Calls FacePayStatusService.clearFacePay and reports only the outcome to a Handler; the response
 * data is never read. The Message has what 0 for status 0, 401 for a network error or a non-zero
 * status, and 400 for a null response. Status 101 or 105 forces a logout instead of toasting the
 * server message.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.api.FacePayStatusApi;
import bus.suining.systech.com.gj.service.FacePayStatusService;

import com.google.gson.Gson;
import rx.Subscriber;

public class RefundBusiness {

    /**
     * The log tag is taken from FacePayStatusApi's simple name, so this class logs under that
     * name.
     */
    private static String TAG = FacePayStatusApi.class.getSimpleName();

    public static void refund(final Context context, final Handler handler) {
        FacePayStatusService
                .clearFacePay(context)
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // NetworkErrorHandler runs before the handler gets 401.
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message msg = Message.obtain();
                        msg.what = 401;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<Object> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            Gson gson = new Gson();
                            // The response is serialized back to JSON just for the debug log.
                            AppLog.logDebug(TAG, "resp:" + gson.toJson(response));
                            if (response.getStatus() == 0) {
                                // Success sets no data on the Message. The receiver learns only
                                // that the call returned status 0.
                                msg.what = 0;
                            } else {
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    LogoutHelper.forceLogout(response.getMsg());
                                    msg.what = 401;
                                } else {
                                    msg.what = 401;
                                    ToastUtil.show(context, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            // 400 means only a null response object, and it comes with a fixed
                            // toast.
                            msg.what = 400;
                            ToastUtil.show(context, "退款失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });

    }
}

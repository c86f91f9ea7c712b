/*
 * Submits feedback through FeedbackService and reports the outcome to the caller's Handler as a
 * Message with no data. The codes are 0 on success, 401 on a server failure or network error, and
 * 400 when the response is null. User-facing toasts are shown here, so the caller only needs to
 * react to the code.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.FeedbackResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.FeedbackService;

import rx.Subscriber;

/**
 * 意见反馈--提交 处理逻辑
 */
public class FeedbackBusiness {
    private static String TAG = FeedbackBusiness.class.getSimpleName();

    public static void submitFeedback(final Context context, FeedbackReq req, final Handler handler) {
        FeedbackService.submitFeedback(context, req)
                .subscribe(new Subscriber<CommonResp<FeedbackResp>>() {
                    @Override
                    public void onNext(CommonResp<FeedbackResp> response) {
                        Message message = Message.obtain();
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                message.what = 0;
                            } else {
                                message.what = 401;//状态值自定义
                                //被踢下线
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    // A forced logout replaces the toast, so the user sees only
                                    // one message.
                                    LogoutHelper.forceLogout(response.getMsg());
                                } else {
                                    ToastUtil.show(context, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            message.what = 400;//状态值自定义
                            // The null case shows a fixed failure text because there is no server
                            // message to display.
                            ToastUtil.show(context, "提交失败", 1500);
                        }
                        // Called directly, so it runs synchronously on the thread that delivers
                        // onNext.
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error gives 401 with no toast here; any message comes from
                        // NetworkErrorHandler.
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message message = Message.obtain();
                        message.what = 401;//状态值自定义
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

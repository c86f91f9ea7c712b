/*
 * Sends a face request through FaceService and turns the single response into a Message for the
 * caller's Handler. Status 0 stores face pay as "1" and the returned update time in UserPrefs. Any
 * other status, a null response or a network error produces a failure code with a "reason" string.
 * Statuses 101 and 105 also force a logout.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.service.FaceService;

import rx.Subscriber;

/**
 * 人脸采集--上传照片认证 处理逻辑
 */
public class FaceBusiness {
    private static String TAG = FaceBusiness.class.getSimpleName();

    /**
     * what 0：认证通过，人脸支付开启，data 为人脸更新时间；其他值在 Bundle 的 "reason" 中带失败原因
     */
    public static void verifyFace(final Context context, FaceReq req, final Handler handler) {
        FaceService.verifyFace(context, req)
                .subscribe(new Subscriber<CommonResp<String>>() {
                    @Override
                    public void onNext(CommonResp<String> response) {
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                message.what = 0;
                                UserPrefs.setFacePay(context, "1");
                                // Saved before the handler runs, so the handler can already read
                                // the new face pay state from UserPrefs.
                                UserPrefs.setFaceUpdateTime(context, response.getData());
                            } else {
                                message.what = 401;
                                bundle.putString("reason", response.getMsg());
                                //被踢下线
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    // The 401 message is still sent after the forced logout,
                                    // carrying the server's message as its reason.
                                    LogoutHelper.forceLogout(response.getMsg());
                                }
                            }
                        } else {
                            message.what = 400;
                            // A null response gives what 400 with an empty reason, so any text
                            // shown for it comes from the caller.
                            bundle.putString("reason", "");
                        }
                        message.setData(bundle);
                        // handleMessage is called directly instead of being sent, so it runs
                        // synchronously on the thread that delivers onNext, not through the
                        // Handler's queue.
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures reuse 401, the same code as server-side failures, with
                        // a fixed reason. The throwable is first passed to NetworkErrorHandler.
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message message = Message.obtain();
                        message.what = 401;
                        Bundle bundle = new Bundle();
                        bundle.putString("reason", "网络异常");
                        message.setData(bundle);
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

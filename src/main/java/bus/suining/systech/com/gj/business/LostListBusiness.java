/*
 * Requests the lost-item list through LostListApi and turns the one response into a Message for
 * the caller's handler. In onNext, status 0 gives what 0 with the data in a bundle, any other
 * status gives 401, and a null response gives 400 with a fixed toast. onError also gives 401,
 * after NetworkErrorHandler has run. The handler's handleMessage is called directly rather than
 * posted, so it runs on whatever thread delivers the subscriber callbacks.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.LostListApi;

import com.google.gson.Gson;

import rx.Subscriber;

public class LostListBusiness {
    /**
     * Used as the tag for debug logging and for NetworkErrorHandler.
     */
    private static String TAG = "w";

    public static void loadLostList(final Context context, LostListReq request, final android.os.Handler handler) {

        LostListApi.queryLostList(context, request).subscribe(new Subscriber<CommonResp<LostListResp>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The shared error handler runs before the handler is told. A stream failure here
                // reports 401, the same code as a rejected status, not 400.
                NetworkErrorHandler.handleError(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = 401;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<LostListResp> result) {

                Message message = Message.obtain();

                if (result != null) {
                    Gson gson = new Gson();
                    // Each non-null response is serialized to JSON and logged, whatever its
                    // status.
                    AppLog.logDebug(TAG, "resp:" + gson.toJson(result));
                    if (result.getStatus() == 0) {
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        // Callers read the payload back under the key lostList. It is attached
                        // only on status 0, so every other code reaches the handler with no data
                        // set.
                        bundle.putSerializable("lostList", result.getData());
                        message.setData(bundle);
                    } else {
                        // Statuses 101 and 105 end the session instead of showing a toast, and
                        // are reported as 401.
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
                    ToastUtil.show(context, "失物列表获取失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

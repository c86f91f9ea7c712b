/*
 * Asks the server to send an SMS through MsgApi and tells the caller's handler whether it worked.
 * Status 0 gives what 0, any other status gives 401 with a toast, and a null response or a stream
 * error gives 400. The flow matches MsgVerifyBusiness, but with a different TAG, so its cached
 * responses sit under their own DataCache key.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.MsgApi;

import rx.Subscriber;

public class SendMsgBusiness {

    /**
     * Also serves as the DataCache key for the last response, so changing it changes where that
     * response is stored.
     */
    private static String TAG = "y";

    public static void sendMsg(final Context context, MsgReq msgReq, final android.os.Handler handler) {

        MsgApi.sendMsg(context, msgReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                NetworkErrorHandler.handleError(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> result) {
                Message message = Message.obtain();
                if (result != null) {
                    // Stored for both success and failure statuses, and each later call replaces
                    // the entry.
                    DataCache.getInstance().put(TAG, result);
                    if (result.getStatus() == 0) {
                        message.what = 0;
                    } else {
                        AppLog.logError(TAG, "短信发送失败 " + result.getMsg());
                        message.what = 401;
                        ToastUtil.show(context, result.getMsg(), 1500);
                    }
                } else {
                    AppLog.logError(TAG, "短信发送失败 response=null");
                    message.what = 400;
                    ToastUtil.show(context, "短信发送失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

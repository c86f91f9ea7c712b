/*
 * Loads wallet records through WalletRecordService for the given request and hands them to the
 * caller's handler in a Bundle under the key record. In onNext, status 0 gives what 0 with the
 * data attached, 101 and 105 force a logout, other statuses give 401 with a toast, and a null
 * response gives 400 with a fixed toast.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.WalletRecordService;

import rx.Subscriber;

public class WalletRecordBusiness {

    public static void loadWalletRecord(final Context context, WalletRecordReq request, final android.os.Handler handler) {
        WalletRecordService.getWalletRecords(context, request).subscribe(new Subscriber<CommonResp<WalletRecordResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error only sends what 400. No toast is shown and NetworkErrorHandler is
                // not called on this path.
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<WalletRecordResp> result) {
                Message message = Message.obtain();

                if (result != null) {
                    if (result.getStatus() == 0) {
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        // The data goes in as a Serializable, so the handler reads getSerializable
                        // with the key record and casts it back to WalletRecordResp. On any
                        // non-zero status no bundle is attached.
                        bundle.putSerializable("record", result.getData());
                        message.setData(bundle);
                    } else {
                        // 101 and 105 force a logout, and what is set to 401.
                        if (101 == result.getStatus() || 105 == result.getStatus()) {
                            message.what = 401;
                            LogoutHelper.forceLogout(result.getMsg());
                        } else {
                            message.what = 401;
                            ToastUtil.show(context, result.getMsg(), 1500);
                        }
                    }
                } else {
                    message.what = 400;
                    ToastUtil.show(context, "获取信息失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

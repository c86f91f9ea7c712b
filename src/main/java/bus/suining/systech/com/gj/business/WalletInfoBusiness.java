/*
 * Fetches the wallet summary through WalletService and copies four of its amounts into WalletPrefs
 * before notifying the caller's handler. It takes no request object and puts no data in the
 * Message, so callers read the figures back from WalletPrefs after receiving what 0. A non-zero
 * status gives 401, a null response gives 400, and a stream error gives 401 after
 * NetworkErrorHandler has run.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.WalletService;

import com.google.gson.Gson;

import rx.Subscriber;

public class WalletInfoBusiness {

    private static String TAG = "x0";
    public static void loadWalletInfo(final Context context, final android.os.Handler handler) {

        WalletService.getWallet(context).subscribe(new Subscriber<CommonResp<WalletResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetworkErrorHandler.handleError(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = 401;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<WalletResp> result) {
                Message message = Message.obtain();
                if (result != null) {
                    if (result.getStatus() == 0) {
                        Gson gson = new Gson();
                        // Only successful responses are logged here, whereas LostListBusiness logs
                        // every non-null one.
                        AppLog.logDebug(TAG, "resp:" + gson.toJson(result));
                        message.what = 0;
                        // If getData() is null or any setter throws, the exception is logged and
                        // what stays 0, so the handler sees success while WalletPrefs may hold a
                        // mix of new and old values. For example, a failure in setQrConsume keeps
                        // the new balance and card-recharge figures but leaves the QR and
                        // refundable amounts from before.
                        try {
                            WalletPrefs.setBalance(context, result.getData().getBalance());
                            WalletPrefs.setCardRecharge(context, result.getData().getTotalFacePayConsume());
                            WalletPrefs.setQrConsume(context, result.getData().getTotalQrCodeConsume());
                            WalletPrefs.setRefundableAmount(context, result.getData().getRefundableAmount());
                        } catch (Exception e) {
                            AppLog.logError(TAG, "设置钱包信息时出错 " + e.toString());
                        }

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
                    ToastUtil.show(context, "钱包信息获取失败", 1500);
                }

                handler.handleMessage(message);
            }
        });
    }
}

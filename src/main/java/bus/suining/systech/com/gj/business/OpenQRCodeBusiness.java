/*
 * Requests opening of a QR code and reports the result to a Handler. Status 0 stores "1" through
 * UserPrefs.setOpenQR, toasts success and sends what 0. Status 304 sends what 304 with the
 * card-opening fee from the response under "amount". Status 101 or 105 logs out and any other
 * status toasts, both as 401. A null response gives 400. Transport errors send 401 first and then
 * let NetworkErrorHandler toast and log.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.OpenQrCodeApi;
import rx.Subscriber;

public class OpenQRCodeBusiness {

    private static String TAG = "OpenQRCodeBusiness";

    public static void openQRCode(final Context context, OpenQRCodeReq openQRCodeReq, final Handler handler) {
        OpenQrCodeApi.openQrCode(context, openQRCodeReq)
                .subscribe(new Subscriber<CommonResp<OpenQRCodeResp>>() {
                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 401;
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                    }

                    @Override
                    public void onNext(CommonResp<OpenQRCodeResp> commonRespCommonResp) {
                        Message msg = Message.obtain();
                        if (commonRespCommonResp != null) {
                            // Every non-null response logs its status, which shows which branch
                            // below was taken.
                            AppLog.logDebug(TAG, "状态码:" + commonRespCommonResp.getStatus());
                            if (commonRespCommonResp.getStatus() == 0) {
                                msg.what = 0;
                                // The flag is set before the toast and the handler call, so a
                                // handler that reads UserPrefs already sees the opened state.
                                UserPrefs.setOpenQR(context, "1");
                                ToastUtil.show(context, "开卡成功", 1500);
                            } else if (101 == commonRespCommonResp.getStatus() || 105 == commonRespCommonResp.getStatus()) {
                                LogoutHelper.forceLogout(commonRespCommonResp.getMsg());
                                msg.what = 401;
                            } else if (304 == commonRespCommonResp.getStatus()) {
                                // Here what carries the server status itself rather than a mapped
                                // code, and only this branch attaches a bundle. For example, a 304
                                // response with a fee of 200 yields what 304 and getInt("amount")
                                // equal to 200.
                                msg.what = 304;
                                Bundle bundle = new Bundle();
                                bundle.putInt("amount", commonRespCommonResp.getData().getCardOpenFee());
                                msg.setData(bundle);
                            } else {
                                msg.what = 401;
                                ToastUtil.show(context, commonRespCommonResp.getMsg(), 1500);
                            }
                        } else {
                            msg.what = 400;
                        }
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

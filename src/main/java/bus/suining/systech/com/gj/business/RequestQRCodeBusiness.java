/*
 * Requests a ride QR code through QRCodeService. On success it stores the code and its expiry time
 * in CachePrefs, along with an available-use count, keyed by the current user's phone number. The
 * Handler gets 0 on success, 401 for a non-zero status, and 400 for a network error or a null
 * response. A null response shows no toast. The response is cached in DataCache under "DuzyonNext"
 * before its status is checked. Status 101 or 105 forces a logout.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.QRCodeService;
import rx.Subscriber;

public class RequestQRCodeBusiness {

    private static String TAG = RequestQRCodeBusiness.class.getSimpleName();

    public static void requestQRCode(final Context context, RequestQRCodeReq requestQRCodeReq, final Handler handler) {
        QRCodeService
                .requestQRCode(context, requestQRCodeReq)
                .subscribe(new Subscriber<CommonResp<RequestQRCodeResp>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed as well as passed to NetworkErrorHandler. The
                        // handler then gets 400, not 401.
                        e.printStackTrace();
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<RequestQRCodeResp> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            // Failed responses are cached too, and they overwrite any earlier one.
                            DataCache.getInstance().put("DuzyonNext", response);
                            if (response.getStatus() == 0) {
                                msg.what = 0;
                                // The phone number is read from UserPrefs when the response
                                // arrives, so the code is stored under whichever user is current
                                // at that moment.
                                CachePrefs.saveQrCode(context, response.getData().getQrcodeStr(), response.getData().getExpireTime(), UserPrefs.getPhoneNumber(context));
                                // The available count is always set to 50 for that phone number,
                                // whatever the response contains.
                                CachePrefs.saveAvailableNum(context, UserPrefs.getPhoneNumber(context),50);
                            } else {
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    msg.what = 401;
                                    LogoutHelper.forceLogout(response.getMsg());
                                } else {
                                    msg.what = 401;
                                    ToastUtil.show(context, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            // A null response gives 400 with no toast, unlike the other null paths
                            // in this package.
                            msg.what = 400;
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

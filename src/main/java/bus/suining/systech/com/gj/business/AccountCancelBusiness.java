/*
 * Sends an account cancellation request and, when the server reports success, resets the stored
 * user, guide, cache and wallet data to a guest state. The outcome goes back through the caller's
 * Handler as a Message whose what field is 0 for success, 401 for a server rejection or forced
 * logout, and 400 for an empty response. Statuses 101 and 105 mean the session has ended
 * elsewhere, and they trigger a forced logout. Network errors go to NetworkErrorHandler, and no
 * Message is sent for them.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.GuidePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.CancellationService;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import rx.Subscriber;

public class AccountCancelBusiness {
    private static String TAG = "g";

    /**
     * 账号注销接口
     *
     * @param handler         用于向调用者传递执行结果
     */
    public static void cancelAccount(final Context appContext, final CancellationReq cancellationReq, Handler handler) {
        // The subscription starts here and results arrive in onNext. handleMessage is called
        // directly rather than posted, so it runs on whichever thread delivers onNext.
        CancellationService.cancelAccount(appContext, cancellationReq)
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onNext(CommonResp<Object> response) {
                        Message message = Message.obtain();
                        if (response != null) {
                            Gson gson = new Gson();
                            AppLog.logDebug(TAG, "resp:" + gson.toJson(response));
                            // Status 0 is the only success value; every other non-null status ends
                            // with what=401.
                            if (response.getStatus() == 0) {
                                //清理本地所有用户相关数据  包括token信息
                                message.what = 0;
                                // The cached available count is reset under the phone number
                                // currently held in UserPrefs. The guide page below is reset under
                                // the phone number taken from the request.
                                CachePrefs.saveAvailableNum(appContext, UserPrefs.getPhoneNumber(appContext), 0);
                                GuidePrefs.setPage(appContext, cancellationReq.getPhoneNo(), 0);
                                UserPrefs.setToken(appContext, null);
                                UserPrefs.setLoggedIn(appContext, false);
                                 // This map overwrites the stored profile fields with guest
                                 // values: the placeholder text for phone and nickname, and null
                                 // or "0" for the rest.
                                 Map<String,String> map=new HashMap<>();
                                map.put("phoneNumber","游客");
                                map.put("nikeName","游客");
                                map.put("headerPic",null);
                                map.put("isFirst","0");
                                map.put("idCard",null);
                                map.put("realName",null);
                                map.put("facePay","0");
                                UserPrefs.saveUserInfo(appContext,map);
                                 UserPrefs.setHeaderPic(appContext,null);
                                 UserPrefs.setFaceUpdateTime(appContext,"");
                                 UserPrefs.setCertState(appContext,false,"游客");
                                UserPrefs.setUserStatus(appContext, "0");
                                UserPrefs.setPasswordStatus(appContext, 0);
                                WalletPrefs.setBalance(appContext, "0");
                                WalletPrefs.setCardRecharge(appContext, "0");
                                WalletPrefs.setQrConsume(appContext, "0");

                            } else {
                                //被踢下线
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    message.what = 401;
                                    LogoutHelper.forceLogout(response.getMsg());
                                } else {
                                    //账号注销失败
                                    message.what = 401;//状态值自定义
                                    ToastUtil.show(appContext, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            // A null response body is the only case that yields 400.
                            message.what = 400;//状态值自定义
                            ToastUtil.show(appContext, "账号注销失败", 1500);
                        }
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On this path the caller's handler is not called.
                        NetworkErrorHandler.handleError(appContext, e,null, TAG);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Fetches home-screen data through HomeService, stores it and its app-update fields in HomePrefs,
 * and reports to a Handler. On success the Message has what 0 and the HomeResp under "home". A
 * network error or a non-zero status gives 401, and a null response gives 400. Status 101 or 105
 * triggers a forced logout carrying the server message, and no toast is shown. handleMessage is
 * called directly, so the handler runs synchronously on whatever thread delivers the subscriber
 * callbacks, not on its own looper.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.HomeService;

import com.google.gson.Gson;
import rx.Subscriber;

public class HomeBusiness {
    private static String TAG = HomeBusiness.class.getSimpleName();

    public static void loadHome(final Context context, final Handler handler) {
        HomeService.getHome(context).
                subscribe(new Subscriber<CommonResp<HomeResp>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // NetworkErrorHandler gets the throwable first. The handler then sees only
                        // what 401 with no data.
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message msg = Message.obtain();
                        msg.what = 401;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<HomeResp> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            Gson gson = new Gson();
                            // The whole response is serialized back to JSON, but only for the
                            // debug log.
                            AppLog.logDebug(TAG, "resp:" + gson.toJson(response));
                            if (response.getStatus() == 0) {
                                // With status 0, getData() is used without a null check. Besides
                                // the full response, the version number, force-update flag and
                                // download URL are each stored as separate preferences.
                                HomePrefs.saveHomeResp(context, response.getData());
                                HomePrefs.setServiceVersion(context, response.getData().getVersionNo());
                                HomePrefs.setForceTag(context, response.getData().getIsForceUpdate());
                                HomePrefs.setAppDownloadUrl(context, response.getData().getDownloadUrl());
                                Bundle data = new Bundle();
                                data.putSerializable("home", response.getData());
                                msg.setData(data);
                                msg.what = 0;
                            } else {
                                // Both 101 and 105 force a logout. forceLogout receives the server
                                // message, so no toast is shown on this path.
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    LogoutHelper.forceLogout(response.getMsg());
                                    msg.what = 401;
                                } else {
                                    msg.what = 401;
                                    ToastUtil.show(context, response.getMsg(), 1500);
                                }
                            }
                        } else {
                            // 400 is reserved for a null response object. Any response that
                            // arrives with a non-zero status gives 401.
                            msg.what = 400;
                            ToastUtil.show(context, "首页初始化失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

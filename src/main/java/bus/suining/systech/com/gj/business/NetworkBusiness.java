/*
 * Downloads NetworkResp data, persists it through ConfigPrefs and reports the outcome to a
 * Handler. Each non-null response is cached under TAG in DataCache. On status 0 the nested list is
 * saved when it has items, and saveNetworks receives null otherwise. Status 101 or 105 logs out,
 * and other statuses log an error and toast, both as what 401. A null response gives 400.
 * Transport errors also reach the handler as 401, after NetworkErrorHandler runs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.NetworkApi;
import rx.Subscriber;

public class NetworkBusiness {
    private static String TAG = "NetworkBusiness";

    public static void loadNetwork(final Context context, final NetworkReq req, final Handler handler) {
        NetworkApi.queryNetwork(context, req)
                .subscribe(new Subscriber<CommonResp<NetworkResp>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The order is the reverse of the feedback and notice loaders: the toast
                        // or log runs first, then the handler gets 401, the same code as a
                        // server-side rejection.
                        NetworkErrorHandler.handleError(context, e, null, TAG);
                        Message msg = Message.obtain();
                        msg.what = 401;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<NetworkResp> networkRespCommonResp) {
                        Message msg = Message.obtain();
                        if (networkRespCommonResp != null) {
                            // The response is cached before the status is checked, so a rejected
                            // response also overwrites the entry under this key.
                            DataCache.getInstance().put(TAG, networkRespCommonResp);
                            if (networkRespCommonResp.getStatus() == 0) {
                                msg.what = 0;
                                // Three checks guard the nested getData().getData() chain: a null
                                // outer object, a null inner list or an empty list all take the
                                // else branch. For example, data with an inner list of size 0 ends
                                // with saveNetworks(context, null).
                                if (networkRespCommonResp.getData() != null && networkRespCommonResp.getData().getData() != null && networkRespCommonResp.getData().getData().size() > 0) {
                                    AppLog.logDebug(TAG, "网点数量大于0");
                                    ConfigPrefs.saveNetworks(context, networkRespCommonResp.getData());
                                } else {
                                    AppLog.logDebug(TAG, "网点数量小于0");
                                    ConfigPrefs.saveNetworks(context, null);
                                }
                            } else if (101 == networkRespCommonResp.getStatus() || 105 == networkRespCommonResp.getStatus()) {
                                msg.what = 401;
                                LogoutHelper.forceLogout(networkRespCommonResp.getMsg());
                            } else {
                                // Only this branch logs the status and message, so rejections
                                // other than 101 and 105 leave a record in the error log.
                                AppLog.logError(TAG, "返回失败  错误码：" + networkRespCommonResp.getStatus() + "  错误信息：" + networkRespCommonResp.getMsg());
                                msg.what = 401;
                                ToastUtil.show(context, networkRespCommonResp.getMsg(), 1500);
                            }
                        } else {
                            msg.what = 400;
                            ToastUtil.show(context, "网点数据下载失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

/*
 * Downloads the bus line list through LinesService, stores it in ConfigPrefs, and reports to a
 * Handler with what 0, 401 or 400. A successful response with zero lines stores null, which clears
 * any earlier list, and still reports 0. Status 101 or 105 forces a logout, and other non-zero
 * statuses toast the server message. handleMessage is called directly on the callback's thread.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.LinesService;

import com.google.gson.Gson;
import rx.Subscriber;

public class LinesBusiness {

    private static String TAG = "s";

    /**
     * linesReq is passed to the service unchanged, and the result goes to ConfigPrefs, not into
     * the Message.
     */
    public static void loadLines(final Context context, LinesReq linesReq, final Handler handler) {
        LinesService.getLines(context, linesReq).subscribe(new Subscriber<CommonResp<LinesResp>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                NetworkErrorHandler.handleError(context, e, null, TAG);
                Message msg = Message.obtain();
                msg.what = 401;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<LinesResp> response) {
                Message msg = Message.obtain();
                if (response != null) {
                    Gson gson = new Gson();
                    AppLog.logDebug(TAG, "resp:" + gson.toJson(response));
                    if (response.getStatus() == 0) {
                        msg.what = 0;
                        // For example, a total of 12 saves the response. A total of 0 saves null,
                        // so readers of ConfigPrefs then find no lines.
                        if (response.getData().getTotal() > 0) {
                            ConfigPrefs.saveLines(context, response.getData());
                        } else {
                            ConfigPrefs.saveLines(context, null);
                        }
                    } else {
                        // 401 is set before branching, so the forced-logout path reports 401 too.
                        msg.what = 401;
                        if (101 == response.getStatus() || 105 == response.getStatus())
                            LogoutHelper.forceLogout(response.getMsg());
                        else {
                            msg.what = 401;
                            ToastUtil.show(context, response.getMsg(), 1500);
                        }
                    }
                } else {
                    // A null response gives 400 with a fixed toast, and ConfigPrefs is left
                    // unchanged.
                    msg.what = 400;
                    ToastUtil.show(context, "线路文件下载失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}

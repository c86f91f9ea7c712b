/*
 * Shared reaction to a failed request. Without connectivity it shows a network toast and stops,
 * with no log line. Otherwise it either sends what 404 to the given handler or, when the handler
 * is null, shows a timeout toast, and then logs the throwable under the tag. Every caller in these
 * files passes a null handler.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.NetworkUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

public class NetworkErrorHandler {
    public static void handleError(Context context, Throwable e, Handler handler, String tag) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show(context, "网络环境异常", 1500);
        } else {
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = 404;
                handler.handleMessage(msg);
            } else {
                ToastUtil.show(context, "网络连接超时，请重试", 1500);
            }
            AppLog.logError(tag, tag + "->onError " + e.toString());
        }
    }
}

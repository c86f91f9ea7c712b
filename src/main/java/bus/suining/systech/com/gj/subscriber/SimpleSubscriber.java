/*
 * RxJava subscriber that leaves onNext to subclasses and, on completion or error, cancels an
 * optional progress dialog if it is showing; errors are first logged and passed to
 * NetworkErrorHandler with this context.
 */
package bus.suining.systech.com.gj.subscriber;

import android.app.Dialog;
import android.content.Context;

import bus.suining.systech.com.gj.business.NetworkErrorHandler;

import com.common.lib.LogUtils;

import rx.Subscriber;


/**
 * 简化订阅者，自动关闭弹窗，处理错误提示
 **/
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    private Context context;

    //进度对话框
    private Dialog dialog;

    /**
     * With this constructor there is no dialog, so only the error handling applies.
     */
    public SimpleSubscriber(Context context) {
        this.context = context;
    }

    public SimpleSubscriber(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }


    @Override
    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }


    @Override
    public void onError(Throwable e) {
        LogUtils.error("result error = " + e.getMessage());
        NetworkErrorHandler.handleError(context, e, null, "SimpleSubscriber");
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}

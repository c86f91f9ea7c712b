package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast通用工具类
 */
public class ToastUtil {
    /**
     * One shared Toast, so quick calls replace the text instead of queueing; it keeps the context
     * from the first call.
     */
    private static Toast toast = null;

    /**
     * Toast 显示
     * @param context 上下文
     * @param text 内容
     * @param duration 持续时间长度
     */
    public static void show(Context context, String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}

package bus.suining.systech.com.gj.util.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bus.suining.systech.com.gj.util.ToastUtil;

/**
 * 打开应用市场中某个应用的详情页
 */
public class MarketUtil {
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed when context is not an Activity, since starting an activity from outside an
        // activity task requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "未找到应用市场", 2000);
        }
    }
}

/*
 * Reports whether an active network exists and is available, returning false when the connectivity
 * service or active network info is missing.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that reports itself unavailable counts as offline.
        if (info == null || !info.isAvailable()) {
            return false;
        }
        return true;
    }
}

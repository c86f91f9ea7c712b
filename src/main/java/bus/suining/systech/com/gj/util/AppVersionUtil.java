/*
 * Reads versionName from the package manager for the running app's own package.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取本应用的版本号（x.y.z）
 */
public class AppVersionUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws NameNotFoundException, callers receive an empty string
            // instead of a version.
            return "";
        }
    }

    /**
     * 请求头 appVersion 的值
     */
    public static String getAppVersion(Context context) {
        // Returns the same value as getVersionName.
        return getVersionName(context);
    }
}

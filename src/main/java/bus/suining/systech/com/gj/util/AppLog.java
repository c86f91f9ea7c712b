/*
 * Static wrappers around android.util.Log, gated by one shared enabled flag. logInfo, logVerbose
 * and logTrace also compare logLevel against 1, 2 and 3. Every level except logError writes at
 * debug priority.
 */
package bus.suining.systech.com.gj.util;

import android.util.Log;

public class AppLog {
    private static boolean enabled = true;
    /**
     * With level 1, logInfo prints, while logVerbose (needs 2) and logTrace (needs 3) stay silent.
     */
    private static int logLevel = 1;

    /**
     * 调试日志
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * 错误日志
     */
    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * 信息日志
     */
    public static void logInfo(String tag, String msg) {
        if (enabled && logLevel >= 1) {
            Log.d(tag, msg);
        }
    }

    /**
     * 详细日志
     */
    public static void logVerbose(String tag, String msg) {
        if (enabled && logLevel >= 2) {
            Log.d(tag, msg);
        }
    }

    /**
     * 跟踪日志
     */
    public static void logTrace(String tag, String msg) {
        if (enabled && logLevel >= 3) {
            Log.d(tag, msg);
        }
    }
}

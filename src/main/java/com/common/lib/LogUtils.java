/*
 * Writes Android log output at debug, error or verbose level, each gated by the static enabled
 * flag. The one-argument forms use the tag "LogUtils". Messages go through logChunked, which
 * splits long text, and printLog then picks the matching Log method.
 */
package com.common.lib;

import android.util.Log;

/**
 * 日志输出工具类
 */
public class LogUtils {

    /**
     * 是否开启log日志输出
     */
    public static boolean enabled = true;

    /**
     * 打印debug日志
     */
    public static void debug(String str) {
        if (!enabled) {
            return;
        }

        debug("LogUtils", str);
    }

    /**
     * 打印debug日志
     */
    public static void debug(String tag, String str) {
        if (!enabled) {
            return;
        }

        logChunked(Log.DEBUG, tag, str);
    }

    /**
     * 打印错误日志
     */
    public static void error(String str) {
        if (!enabled) {
            return;
        }

        error("LogUtils", str);
    }

    /**
     * 打印错误日志
     */
    public static void error(String tag, String str) {
        if (!enabled) {
            return;
        }
        logChunked(Log.ERROR, tag, str);
    }

    /**
     * 打印verbose日志
     */
    public static void verbose(String str) {
        if (!enabled) {
            return;
        }

        verbose("LogUtils", str);
    }

    /**
     * 打印verbose日志
     */
    public static void verbose(String tag, String str) {
        if (!enabled) {
            return;
        }

        logChunked(Log.VERBOSE, tag, str);
    }

    private static void logChunked(int priority, String tag, String message) {
        int length = message.length();
        // A null message throws here at length(). A 7000-character message is printed as pieces of
        // 3000, 3000 and 1000.
        if (length < 3000) {
            printLog(priority, tag, message);
            return;
        }
        for (int i = 0; i < length; i += 3000) {
            int count = Math.min(length - i, 3000);
            printLog(priority, tag, message.substring(i, i + count));
        }
    }

    private static void printLog(int level, String tag, String message) {
        // Only INFO, ERROR, DEBUG, WARN and VERBOSE reach Log; any other priority is dropped
        // without output.
        switch (level) {
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            default:
                break;
        }
    }
}

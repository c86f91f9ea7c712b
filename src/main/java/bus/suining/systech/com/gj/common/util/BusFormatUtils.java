/*
 * Text helpers for showing transit plans: a line's terminus pair and a travel time.
 */
package bus.suining.systech.com.gj.common.util;

/**
 * 换乘方案的文字格式
 */
public class BusFormatUtils {

    /**
     * 线路名括号中的起止站，如 "1路(火车站--体育馆)" 得 "火车站--体育馆"
     */
    public static String getBusName(String lineName) {
        if (lineName == null) {
            return "";
        }
        int start = lineName.indexOf("(");
        int end = lineName.lastIndexOf(")");
        // Uses the first "(" and the last ")"; if there is no such pair in that order, the result
        // is "".
        return start >= 0 && end > start ? lineName.substring(start + 1, end) : "";
    }

    /**
     * 秒数转为 "1小时5分钟" 或 "25分钟"（不足一分钟按一分钟）
     */
    public static String formatDuration(int seconds) {
        // Rounds up to whole minutes: 61 s gives 2 minutes, and 0 s gives "0分钟".
        int minutes = (seconds + 59) / 60;
        if (minutes >= 60) {
            // 3900 s is 65 minutes, which gives "1小时5分钟"; 3600 s gives "1小时", because the minute
            // part is dropped when it is zero.
            return minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
        }
        return minutes + "分钟";
    }
}

/*
 * Date and time helpers built on SimpleDateFormat and Calendar, all in the device's default time
 * zone and locale. They format dates to several fixed patterns, parse "yyyyMMddHHmmss" strings to
 * test expiry, and compare "yyyy-MM-dd HH:mm:ss" strings. They also read the current year, month
 * and date and step back whole months. Each call creates its own SimpleDateFormat, so no formatter
 * instance is shared between threads. formatTimestamp and getCurrentTimestamp work in seconds, not
 * milliseconds.
 */
package bus.suining.systech.com.gj.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 用“yyyy-MM-dd HH:mm:ss”格式化日期时间的字符串
     *
     * @param dateTime 时间
     * @return 格式化的日期时间字符串
     */
    public static String formatDateTime(Date dateTime) {
        SimpleDateFormat std = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null dateTime makes format throw; unlike formatDate, there is no null check here.
        return std.format(dateTime);
    }

    /**
     * 取得用“yyyy-MM-dd HH:mm:ss”格式化的当前日期时间的字符串
     *
     * @return
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat std = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return std.format(new Date());
    }

    /**
     * 用“yyyy-MM-dd”格式化日期的字符串
     *
     * @param date 日期
     * @return 格式化的日期字符串
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat std = new SimpleDateFormat("yyyy-MM-dd");
        return std.format(date);
    }

    /**
     * 检查是否超时
     *
     * @param timeStr 时间
     * @param hours   有效时间范围(小时）
     * @return true:超时
     */
    public static boolean isTimeoutHours(String timeStr, int hours) {
        // A zero or negative window never times out.
        if (hours <= 0) {
            return false;
        }
        // Starts as true, so a null or unparseable timeStr counts as expired after the catch logs
        // it.
        boolean bRet = true;
        try {
            //时间超时判断
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date sendTime = sdf.parse(timeStr);
            Date currentTime = (Date) new Date();
            long temp = currentTime.getTime() - sendTime.getTime();
            // The time counts as expired once at least hours × 3,600,000 ms have passed. With
            // hours = 2, a time 1 h 59 min ago is still valid and one 2 h ago has timed out. A
            // time in the future gives a negative difference and stays valid.
            if (temp < hours * 60 * 60 * 1000) {//有效时间范围
                bRet = false;
            }
        } catch (Exception e) {
            AppLog.logError("Time", "Err " + e.toString());
        }
        return bRet;
    }

    /**
     * 取得当前时间的月
     *
     * @return
     */
    public static int getCurrentMonth() {

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 returns 1–12.
        return cal.get(Calendar.MONTH) + 1;

    }

    /**
     * 取得某日期的月份
     *
     * @param date 日期
     * @return 月份
     */
    public static int getMonth2(Date date) {

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 取得n个月前的月份，同年同月的开头
     *
     * @param year  当前年
     * @param month 当前月
     * @param step  回退月数，一般为-1，-2等
     * @return int[0]表示年，int[1]表示月
     */
    public static int[] getYearMonthAgo(int year, int month, int step) {
        // The deprecated Date constructor takes the year minus 1900 and a 0-based month, and
        // getYear and getMonth read back in those same units. The year therefore round-trips
        // unchanged, while a 1-based month lands one month later. Reading getMonth after the step
        // undoes that shift. Example: year Y, month 3, step -1 → Date in April → back to March →
        // getMonth 2 → {Y, 2}.
        Date date = new Date(year, month, 1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, step);
        int[] yearMonth = new int[2];
        // A 0-based January here stands for December of the year before in 1-based terms. Example:
        // year Y, month 1, step -1 → {Y-1, 12}.
        if (cal.get(Calendar.MONTH) == 0) {
            yearMonth[0] = cal.getTime().getYear() - 1;
            yearMonth[1] = 12;
        } else {
            yearMonth[0] = cal.getTime().getYear();
            yearMonth[1] = (cal.getTime().getMonth());
        }
        AppLog.logDebug("TimeUtil", "Year:" + yearMonth[0] + "  Month Ago:" + yearMonth[1]);
        return yearMonth;
    }

    /**
     * 获得当前日期的数字表示法 yyyyMMdd
     *
     * @return 当前日期的数字表示法 yyyyMMdd
     */
    public static long getCurrentDateNumber() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // The 8-digit yyyyMMdd string parsed to a long orders numerically in calendar order.
        return Long.parseLong(format.format(new Date()));
    }

    /**
     * 取得当前时间戳
     *
     * @return 时间戳
     */
    public static String getCurrentTimestamp() {
        Calendar cal = Calendar.getInstance();
        // Integer division drops the milliseconds, leaving whole seconds since the epoch.
        Long timestamp = cal.getTimeInMillis() / 1000;
        return String.valueOf(timestamp);
    }

    /**
     * 依据时间得到相应的问候语
     *
     * @return 问候语
     */
    public static String getGreeting() {
        Date date = new Date();
        // Before 11:00 is morning, 11:00–12:59 is noon, 13:00–17:59 is afternoon, and from 18:00
        // on is evening; for example 12:30 → "中午好".
        if (date.getHours() < 11) {
            return "早上好";
        }
        if (date.getHours() < 13) {
            return "中午好";
        }
        if (date.getHours() < 18) {
            return "下午好";
        }
        return "晚上好";
    }


    /**
     * 取得当前时间的年
     * @return
     */
    public static int getCurrentYear() {

        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);

    }

    /**
     * 取得某日期的年
     * @param date 日期
     * @return 年
     */
    public static int getYear2(Date date) {

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 用“yyyy-MM”格式化日期的字符串
     *
     * @param date 日期
     * @return 格式化的日期字符串
     */
    public static String formatYearMonth(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat std = new SimpleDateFormat("yyyy-MM");
        return std.format(date);
    }


    /**
     * 用“yyyy-MM-dd HH:mm:ss”格式化时间戳的字符串
     * @param timestamp 时间戳
     * @return 格式化的日期字符串
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is in seconds, so it is multiplied by 1000 for Date.
        Date date = new Date(timestamp * 1000);
        return sdf.format(date);
    }

    /**
     * 比较日期时间
     *
     * @param endDate
     *            结束时间（格式为"yyyy-MM-dd HH:mm:ss"）
     * @param startDate
     *            比较的时间（格式为"yyyy-MM-dd HH:mm:ss"）
     *
     * @return 1：endDate大于startDate
     *         3：endDate小于startDate
     *         2：endDate等于startDate
     *         0：解析失败
     */
    public static int compareDateTime(String endDate, String startDate) {
        // Stays 0 if either string fails to parse, null included, which is the documented failure
        // code.
        int result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date end = sdf.parse(endDate);
            Date start = sdf.parse(startDate);
            if (start.getTime() < end.getTime()) {
                result = 1;
            } else if (start.getTime() == end.getTime()) {
                result = 2;
            } else if(start.getTime() > end.getTime()) {
                result = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 用“yyyy-MM-dd HH:mm”格式化日期时间的字符串
     *
     * @param dateTime 时间
     * @return 格式化的日期时间字符串
     */
    public static String formatDateTimeMinutes(Date dateTime) {
        SimpleDateFormat std = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return std.format(dateTime);
    }
}

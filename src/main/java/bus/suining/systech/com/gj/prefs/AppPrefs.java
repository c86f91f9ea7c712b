/*
 * Keeps three small groups of app state in separate private SharedPreferences files: a capped set
 * of phone-number login accounts in "Account", the last recorded version string in "VersionInfo",
 * and the time of the latest home request in "HomeRequestTime". Each method reopens its file
 * through the supplied Context on every call. Nothing is cached in the object, so the instance
 * from getInstance holds no state of its own. Every write here uses apply, which updates memory at
 * once and writes to disk in the background. The request time is saved as a 14-digit
 * "yyyyMMddHHmmss" string, the same pattern DateUtil.isTimeoutHours parses.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class AppPrefs {

    /**
     * Tag for the validation messages in addAccount; the catch blocks in addAccount and
     * setRequestTime log under their own tags instead.
     */
    private static String TAG = "VersionSP";

    private static AppPrefs instance = null;

    private AppPrefs() {
    }

    /**
     * 取得单例对象
     *
     * @return
     */
    public static AppPrefs getInstance() {
        // Created on the first call only; every later call returns the same object.
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * 添加一组新的登陆帐号
     *
     * @param context
     * @param accountName 手机号码
     */
    public void addAccount(Context context, String accountName) {
        try {

            //1、非空判断
            if (StringUtil.isEmpty(accountName)) {
                AppLog.logDebug(TAG,"账户为空");
                return;
            }
            if (accountName.length() != 11) {
                AppLog.logDebug(TAG,"手机号位数不为11");
                return;
            }
            if (!accountName.startsWith("1")) {
                AppLog.logDebug(TAG,"手机号不是1开头");
                return;
            }


            SharedPreferences sp = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The file holds only accounts, so its entry count is the number of saved accounts.
            // Once it reaches 5 the method returns before writing, which also skips re-saving a
            // number that is already stored.
            if (sp.getAll().entrySet().size() >= 5) {
                return;
            }
            // Key and value are both the phone number, so adding a saved number again still leaves
            // a single entry.
            editor.putString(accountName, accountName);
            editor.apply();
        } catch (Exception e) {
            Log.e("addAccount", "addAccount Error " + e.toString());
        }
    }

    /**
     * 删除一组指定的登陆帐号
     *
     * @param context
     * @param accountName 帐号名
     */
    public void removeAccount(Context context, String accountName) {
        // Null or empty names are ignored, and removing a name that was never saved changes
        // nothing.
        if (StringUtil.isEmpty(accountName)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(accountName);
        editor.apply();
    }

    /**
     * 得到登陆帐号历史信息
     *
     * @param context 上下文
     * @return 帐号信息
     */
    public Map<String, ?> getAccounts(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
        // Keys and values are the same phone numbers written by addAccount; an empty map means
        // none have been saved.
        return sp.getAll();
    }

    /**
     * 得到最新的版本信息
     *
     * @param context 上下文
     * @return 版本信息
     */
    public String getCurrentVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VersionInfo", Context.MODE_PRIVATE);
        // Returns "" when no version has ever been stored.
        return sp.getString("currentVersion", "");
    }

    /**
     * 取得最新的请求时间
     *
     * @param context 上下文
     * @return 时间戳
     */
    public String getRequestTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("HomeRequestTime", Context.MODE_PRIVATE);
        // Returns "" if nothing was recorded, otherwise the 14-digit string written by
        // setRequestTime.
        return sp.getString("requestTime", "");
    }

    /**
     * 记录最新的版本信息
     *
     * @param context 上下文
     * @param version 版本信息
     */
    public void setCurrentVersion(Context context, String version) {
        // Null is stored as "", so a cleared value reads the same as the getter's "" default.
        if (version == null) {
            version = "";
        }
        SharedPreferences sp = context.getSharedPreferences("VersionInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("currentVersion", version);
        editor.apply();
    }

    /**
     * 记录最新的请求时间
     *
     * @param context 上下文
     * @param time    时间
     */
    public void setRequestTime(Context context, Date time) {
        try {
            // Formatting uses the device's default time zone. A null time makes format throw, the
            // catch logs it, and the previous value stays unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

            SharedPreferences sp = context.getSharedPreferences("HomeRequestTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("requestTime", sdf.format(time));
            editor.apply();
        } catch (Exception e) {
            Log.e("SetTime", "setTime Error " + e.toString());
        }
    }

}

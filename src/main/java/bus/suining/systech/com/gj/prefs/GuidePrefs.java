/*
 * Reads and writes onboarding state in private SharedPreferences files. These hold whether the
 * newbie guide should appear ("newbieguide"), page numbers under caller-chosen keys ("page"),
 * agreement flags per key ("agreement") and one current page number ("currentPage"). All methods
 * are static and reopen the file through the Context on each call. Every write uses commit, so it
 * reaches disk before the method returns.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import bus.suining.systech.com.gj.util.StringUtil;

public class GuidePrefs {
    /**
     * 取得是否显示新手引导信息
     *
     * @param context
     * @return
     */
    public static boolean isNewbieGuideVisible(Context context) {
        // The default of true makes the guide show on first launch until
        // setNewbieGuideVisible(false) is called.
        SharedPreferences sp = context.getSharedPreferences("newbieguide", Context.MODE_PRIVATE);
        //第二个参数是设置默认值
        return sp.getBoolean("isAppear", true);
    }

    /**
     * 得到页码信息
     *
     * @param context
     * @param key
     * @return
     */
    public static int getPage(Context context, String key) {
        // Keys that were never set read as 0.
        SharedPreferences page = context.getSharedPreferences("page", Context.MODE_PRIVATE);
        //第二个参数是设置默认值
        return page.getInt(key, 0);
    }

    /**
     * 设置协议是否同意
     *
     * @param context
     * @param Key
     * @param isAgree true 表示已经同意协议
     */
    public static void setAgreement(Context context, String Key, boolean isAgree) {
        // Null or empty keys are ignored and no flag is written.
        if (StringUtil.isEmpty(Key)) {
            return;
        }
        SharedPreferences page = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        SharedPreferences.Editor pageEdit = page.edit();
        pageEdit.putBoolean(Key, isAgree);
        pageEdit.commit();
    }

    /**
     * 设置当前页号
     *
     * @param context
     * @param current 当前页号
     */
    public static void setCurrentPage(Context context, int current) {
        // Writes to the "currentPage" file, which getPage does not read; getPage reads the per-key
        // "page" file that setPage fills.
        SharedPreferences sp = context.getSharedPreferences("currentPage", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putInt("currentPage", current);
        spEdit.commit();
    }

    /**
     * 设置是否显示新手引导信息
     *
     * @param context
     * @param isAppear 控制是否显示
     */
    public static void setNewbieGuideVisible(Context context, boolean isAppear) {
        SharedPreferences sp = context.getSharedPreferences("newbieguide", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putBoolean("isAppear", isAppear);
        spEdit.commit();
    }

    /**
     * 设置页码
     *
     * @param context
     * @param Key
     * @param page    当前页码
     */
    public static void setPage(Context context, String Key, int page) {
        // Null or empty keys are skipped, and a getPage with such a key returns the default 0.
        if (StringUtil.isEmpty(Key)) {
            return;
        }
        SharedPreferences sPage = context.getSharedPreferences("page", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sPage.edit();
        spEdit.putInt(Key, page);
        spEdit.commit();
    }
}

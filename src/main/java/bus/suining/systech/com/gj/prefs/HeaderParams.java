/*
 * Builds HTTP header maps for requests: one carries the logged-in user's saved token, and a
 * default set has an empty token, a fixed city value and the app version.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import bus.suining.systech.com.gj.util.AppVersionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求header参数
 */

public class HeaderParams {
    /**
     * 带用户token的header，系统类型1为Android
     */
    public static Map<String, String> getUserHeaders(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences userInfos = context.getSharedPreferences("userInfo", 0);
        // Falls back to an empty token when none is saved in the "userInfo" file; this map has no
        // city or appVersion entries.
        String token = userInfos.getString("token", "");
        map.put("token", token);
        map.put("osType", "1");
        return map;
    }

    /**
     * 默认请求header参数
     */
    public static Map<String, String> getDefaultHeaders(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", "");
        map.put("city", "0591");
        map.put("osType", "1");
        String vCode = AppVersionUtil.getAppVersion(context);
        map.put("appVersion", vCode);
        return map;
    }
}

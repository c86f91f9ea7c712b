/*
 * Caches home-screen data from the server in the "homeConfig" preferences file: banners, customer
 * service phone, version and download details, ticket prices, update times and station lines.
 * Lists and maps are stored as Gson JSON strings and parsed back on read, and a parse failure
 * yields an empty collection. Most setters turn null into the value the matching read falls back
 * to, while the two update-time setters ignore null and keep the earlier value.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BannerInfo;
import bus.suining.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.suining.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页基础信息缓存
 */
public class HomePrefs {
    private static String TAG = "f";

    /**
     * 获取banner列表
     */
    public static List<String> getBannerUrls(Context context) {
        // Banner entries are stored whole, but only their URLs are returned, in stored order;
        // nothing stored gives an empty list.
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        List<BannerInfo> data = new ArrayList<BannerInfo>();
        List<String> bannerUrls = new ArrayList<String>();
        String banner = userInfo.getString("banner", "");
        if (StringUtil.isEmpty(banner)) {
            return bannerUrls;
        }
        try {
            data = new Gson().fromJson(banner, new TypeToken<List<BannerInfo>>() {
            }.getType());
            for (BannerInfo item : data) {
                bannerUrls.add(item.getBannerUrl());
                AppLog.logInfo(TAG, "Banner URL:" + item.getBannerUrl());
            }
            return bannerUrls;
        } catch (Exception ex) {
            // A malformed banner string yields an empty list instead of a partial one.
            AppLog.logError(TAG, "获取Banner时出错 "+ex.toString());
            return new ArrayList<String>();
        }
    }

    /**
     * 获取客服电话
     */
    public static String getCustomerServicePhone(Context context) {
        // This default is returned until saveHomeResp has stored a phone number.
        return context.getSharedPreferences("homeConfig", 0).getString("customerServicePhone", "5550100");
    }

    /**
     * 获取app安装地址
     */
    public static String getAppDownloadUrl(Context context) {
        return context.getSharedPreferences("homeConfig", 0).getString("appDownloadUrl", "");
    }

    /**
     * 获取服务版本号
     */
    public static String getServiceVersion(Context context) {
        return context.getSharedPreferences("homeConfig", 0).getString("serviceVersion", "");
    }

    public static String getForceTag(Context context) {
        // "0" is also what setForceTag stores for null, so both cases read back alike.
        return context.getSharedPreferences("homeConfig", 0).getString("forceTag", "0");
    }

    public static void setForceTag(Context context, String forceTag) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("forceTag", forceTag == null ? "0" : forceTag);
        editor.commit();
    }

    /**
     * 设置服务版本号
     */
    public static void setServiceVersion(Context context, String serviceVersion) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("serviceVersion", serviceVersion == null ? "" : serviceVersion);
        editor.commit();
    }

    /**
     * 获取票价信息
     */
    public static Map<String, String> getPrice(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        String price = userInfo.getString("price", "");
        Map<String, String> data = new HashMap<String, String>();
        // A parse failure gives an empty map; the stored text is left as it is.
        try {
            data = new Gson().fromJson(price, Map.class);
        } catch (Exception ex) {
            data = new HashMap<String, String>();
        }
        return data;
    }

    /**
     * 设置票价信息
     */
    public static void setPrice(Context context, Map<String, String> price) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // A null map is stored as "", the same value getPrice reads when nothing was saved.
        if (price == null) {
            editor.putString("price", "");
        } else {
            try {
                // If serialisation throws, the commit below still runs, but price keeps its
                // earlier value.
                editor.putString("price", new Gson().toJson(price));
            } catch (Exception ex) {
                Log.e(TAG, "票价保存失败 " + ex.toString());
            }
        }
        editor.commit();
    }

    /**
     * 保存首页数据信息
     */
    public static void saveHomeResp(Context context, HomeResp homeResp) {
        // Each text field is written only when non-empty, so a response missing a field keeps the
        // cached one; banner is always overwritten, with "" when the list is null or empty.
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // For example, a response with an empty weather leaves the previously stored weather
        // untouched.
        if (!StringUtil.isEmpty(homeResp.getWeather())) {
            editor.putString("weather", homeResp.getWeather());
        }
        if (homeResp.getBanner() != null && homeResp.getBanner().size() > 0){
            try {
                editor.putString("banner", new Gson().toJson(homeResp.getBanner()));
            } catch (Exception ex){
                editor.putString("banner", "");
            }
        } else {
            editor.putString("banner", "");
        }

        if (!StringUtil.isEmpty(homeResp.getVersionNo())) {
            editor.putString("versionNO", homeResp.getVersionNo());
        }
        if (!StringUtil.isEmpty(homeResp.getVersionDesc())) {
            editor.putString("versionDesc", homeResp.getVersionDesc());
        }

        if (!StringUtil.isEmpty(homeResp.getDownloadUrl())) {
            editor.putString("downloadUrl", homeResp.getDownloadUrl());
        }

        if (!StringUtil.isEmpty(homeResp.getIsForceUpdate())) {
            editor.putString("isForceUpdate", homeResp.getIsForceUpdate());
        }

        // Apart from banner, customerServicePhone is the only key written here that a getter in
        // this class reads.
        if (!StringUtil.isEmpty(homeResp.getCustomerServicePhone())) {
            editor.putString("customerServicePhone", homeResp.getCustomerServicePhone());
        }
        editor.commit();
    }


    /**
     * 设置app安装地址
     */
    public static void setAppDownloadUrl(Context context, String url) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("appDownloadUrl", url == null ? "" : url);
        editor.commit();
    }

    public static void setSiteUpdateTime(Context context, String updateDate) {
        // A null date is ignored and any earlier site update time is kept; an empty string is
        // still stored.
        if (updateDate == null) {
            return;
        }
        SharedPreferences config = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = config.edit();
        editor.putString("siteUpdateTime", updateDate);
        editor.commit();
    }

    /**
     * Same rule as setSiteUpdateTime, and the new value is also logged at debug level.
     */
    public static void setLineUpdateTime(Context context, String updateDate) {
        if (updateDate == null) {
            return;
        }
        SharedPreferences config = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = config.edit();
        editor.putString("lineUpdateTime", updateDate);
        Log.d(TAG, "设置线路更新时间：" + updateDate);
        editor.commit();
    }

    /**
     * getStationLines parses the text under this same key as a JSON list of StationLineResp, so
     * null and "" both end up as an empty list there.
     */
    public static void setLineDownloadUrl(Context context, String lineDownloadUrl) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        if (lineDownloadUrl == null || "".equals(lineDownloadUrl)) {
            editor.putString("lineDownloadUrl", "");
        } else {
            editor.putString("lineDownloadUrl", lineDownloadUrl);
        }
        editor.commit();
    }

    public static List<StationLineResp> getStationLines(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("homeConfig", 0);
        // Returns an empty list without parsing when nothing is stored under the key.
        if (StringUtil.isEmpty(userInfo.getString("lineDownloadUrl", ""))) {
            return new ArrayList<StationLineResp>();
        }
        Gson gson = new Gson();
        List<StationLineResp> lines = new ArrayList<StationLineResp>();
        try {
            // A parse error is logged and an empty list is returned.
            lines = gson.fromJson(userInfo.getString("lineDownloadUrl", ""), new TypeToken<List<StationLineResp>>() {
            }.getType());
            return lines;
        } catch (Exception ex) {
            AppLog.logError(TAG, "获取线路时出错 "+ex.toString());
            lines = new ArrayList<StationLineResp>();
        }
        return lines;
    }


}

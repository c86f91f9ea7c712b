/*
 * Stores line and service-point lists fetched from the server as JSON text in the "config"
 * preferences file, alongside their totals, and rebuilds response objects from that text with
 * Gson. Saving a null or empty response clears the stored list, so the matching getter then
 * reports nothing. A separate "lineConfig" file records when all lines were last updated.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.Model.Bean.Enerty.NetworkInfo;
import bus.suining.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置文件信息
 */
public class ConfigPrefs {
    private static String TAG = "c";


    /**
     * totalLines is only written when there is data; the empty branch clears lineInfo but leaves
     * the old total in place.
     */
    public static void saveLines(Context context, LinesResp resp) {
        SharedPreferences userInfo = context.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        if(resp != null && resp.getTotal() > 0){
            editor.putInt("totalLines", resp.getTotal());
            try {
                editor.putString("lineInfo", new Gson().toJson(resp.getData()));
                // Commit sits inside the try, so if serialisation throws, neither the total nor
                // the list is persisted.
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, "线路信息保存失败 " + ex.toString());
            }
        } else {
            editor.putString("lineInfo", "");
            editor.commit();
            Log.e(TAG, "线路信息为空");
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed, so
     * callers must handle null.
     */
    public static LinesResp getLines(Context context) {
        SharedPreferences config = context.getSharedPreferences("config", 0);
        int total = config.getInt("totalLines", 0);
        String  lineInfo = config.getString("lineInfo", "");
        List<LineInfo> data = new ArrayList<LineInfo>();
        // The empty check comes before parsing, so a cleared list returns null without calling
        // Gson.
        if (StringUtil.isEmpty(lineInfo)) {
            return null;
        }
        try {
            data = new Gson().fromJson(lineInfo, new TypeToken<List<LineInfo>>() {
            }.getType());
            LinesResp  resp = new LinesResp(total, data);
            return resp;
        }catch (Exception ex) {
            ex.printStackTrace();
            AppLog.logError(TAG, "线路gson转换类时发生错误  " + ex.toString());
        }
        return null;

    }



    /**
     * Unlike saveLines, the empty branch here also resets totalNetworks to 0.
     */
    public static  void saveNetworks(Context context, NetworkResp resp){
        SharedPreferences userInfo = context.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        if(resp != null && resp.getTotal() > 0){
            editor.putInt("totalNetworks", resp.getTotal());
            try {

                String network = new Gson().toJson(resp.getData());
                AppLog.logInfo(TAG, "Gson1:" + network);
                editor.putString("network", network);
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
                AppLog.logError(TAG, "网点信息保存失败 " + ex.toString());
            }
        } else {
            editor.putInt("totalNetworks", 0);
            editor.putString("network", "");
            editor.commit();
            AppLog.logError(TAG, "线路信息为空");
        }
    }

    /**
     * Never returns null: with nothing stored it returns a response with total 0 and an empty
     * list.
     */
    public static NetworkResp getNetworks(Context context) {
        SharedPreferences config = context.getSharedPreferences("config", 0);
        int total = config.getInt("totalNetworks", 0);
        String  networkString = config.getString("network", "");
        AppLog.logInfo(TAG, "Gson:" + networkString);
        List<NetworkInfo> data = new ArrayList<NetworkInfo>();
        NetworkResp resp = new NetworkResp(0, data);
        if (StringUtil.isEmpty(networkString)) {
            return resp;
        }
        try {
            data = new Gson().fromJson(networkString, new TypeToken<List<NetworkInfo>>() {
            }.getType());
            // These run only after parsing succeeds; if fromJson throws, the response keeps total
            // 0 and the empty list created above.
            resp.setTotal(total);
            resp.setData(data);
        }catch (Exception ex) {
            ex.printStackTrace();
            AppLog.logError(TAG, "网点gson转换类时发生错误  " + ex.toString());
        }
        return resp;
    }

    /**
     * Uses apply, which writes asynchronously, unlike the commit calls elsewhere in this class.
     */
    public static void saveAllLineUpdateTime(Context cxt) {
        SharedPreferences sp = cxt.getSharedPreferences("lineConfig", 0);
        SharedPreferences.Editor edit = sp.edit();
        long currentTimestamp = DateUtil.getCurrentDateNumber();
        edit.putLong("AllLineUpdateTime", currentTimestamp);
        edit.apply();
    }

    /**
     * Returns 0 when no update time has been saved yet.
     */
    public static long getAllLineUpdateTime(Context cxt) {
        SharedPreferences sp = cxt.getSharedPreferences("lineConfig", 0);
        return sp.getLong("AllLineUpdateTime", 0);
    }

}

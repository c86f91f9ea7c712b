/*
 * Singleton that loads a station-to-fare map from HomePrefs once and answers fare lookups by exact
 * key. Fares are stored as integer cent strings and returned through AmountUtil.centsToYuanString.
 * A missing key, an empty query or a conversion failure yields "0". The map is read only in the
 * constructor, so the existing instance does not see later changes in HomePrefs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import java.util.Map;

/**
 * 从{@link HomePrefs#getPrice(Context)}处获取各个站点的票价
 * 本类从Map中获取相应票价   key值为车站名  value值为票价
 */

public class FareCalculator {
    private static String TAG = "g0";

    private Map<String ,String> fareMap;

    private static FareCalculator instance;

    private FareCalculator(Context context){
        fareMap = HomePrefs.getPrice(context);
        computeMaxFare();
    }

    public static FareCalculator getInstance(Context context){
        // Only the first call's context is used; later contexts are ignored.
        if (instance == null){
            instance=new FareCalculator(context);
        }
        return instance;
    }

    //获取最大的票价金额  默认的最大票价金额为8.0
    private double computeMaxFare(){
        if(fareMap==null)
            return 8.0;
        double fare=0.0;
        for (Map.Entry<String,String> entry:fareMap.entrySet()){
            try {
                int tic = Integer.parseInt(entry.getValue());
                // Each value is compared in cents against 100 times the running maximum. For
                // example, entries "300" then "500" each replace the maximum in turn, while a
                // later "400" does not exceed 100 times the fare stored for "500".
                if(tic>fare*100){
                    fare = Double.parseDouble(AmountUtil.centsToYuanString(entry.getValue()));
                }
            }catch (Exception e){
                AppLog.logError(TAG,e.toString());
                continue;
            }
        }
        if (fare==0){
            AppLog.logError(TAG, "最大票价获取失败  设置默认最大票价为5.0");
            fare=8.0;
        }else {
            AppLog.logDebug(TAG, "最大票价为:"+fare);
        }
        return fare;
    }

    /**
     * @param condition 关键字
     * 根据关键字搜索相应票价
     * */
    public String getFare(String condition){
        AppLog.logDebug(TAG, "条件："+condition);
        if (StringUtil.isEmpty(condition)) {
            AppLog.logError(TAG, "起止站点为空 票价置零");
            return "0";
        }
        if (fareMap != null) {
            // A linear scan with an exact, case-sensitive key match; a null fareMap goes straight
            // to "0".
            for (Map.Entry<String,String> entry:fareMap.entrySet()){
                if(condition.equals(entry.getKey())){
                    try {
                         return AmountUtil.centsToYuanString(entry.getValue());
                    }catch (Exception e){
                        e.printStackTrace();
                        return "0";
                    }
                }
            }
        }
        AppLog.logDebug(TAG, "未查询到相应票价");
        return "0";
    }
}

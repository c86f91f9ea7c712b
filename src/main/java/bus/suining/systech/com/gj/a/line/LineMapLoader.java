/*
 * Builds the rows of a route diagram for one named bus line, using the station-line data stored by
 * HomePrefs. A line with one subsection gives one plain row per station. With several subsections,
 * the station lists are first turned to run the same way as the first one. The longest list then
 * becomes the spine, and at each index it is compared with the other subsections. A row is marked
 * multiple when another subsection has a different station at that index or has run out of
 * stations. Any exception is logged, and the rows built up to that point are returned.
 */
package bus.suining.systech.com.gj.a.line;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.suining.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.suining.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传入lineName,返回LineMap
 */
public class LineMapLoader {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LineMapLoader instance;

    private LineMapLoader() {

    }

    public static LineMapLoader getInstance() {
        if (instance == null) {
            instance = new LineMapLoader();
        }
        return instance;
    }

    /**
     * 返回只含一个占位项的列表
     */
    public List<FarAway> getFarAways() {
        List<FarAway> farAways = new ArrayList<>();
        // One entry with "--" in both fields stands in for real data.
        farAways.add(new FarAway("--", "--"));
        return farAways;
    }

    /**
     * Shared tag for every log call in getLineMap.
     */
    private static String TAG = "DataTest";

    /**
     * Returns an empty list when there is no stored line data or no line has this name. A null
     * lineName throws inside the try at the equals call, so it is logged and also returns an empty
     * list.
     */
    public List<LineMap> getLineMap(Context context,String lineName) {
        List<LineMap> lineMaps = new ArrayList<>();
        List<StationLineResp> stationLines = HomePrefs.getStationLines(context);
        if(stationLines == null||stationLines.size()<1){
            AppLog.logDebug(TAG,"线路信息为空或数量小于1  return ");
            return lineMaps;
        }
        try{
            for(StationLineResp stationLineResp : stationLines){
                AppLog.logDebug(TAG,"遍历所有线路 线路名:"+stationLineResp.getLineName());
                // Only the first line whose name matches is used, because both branches below
                // return.
                if(!lineName.equals(stationLineResp.getLineName())){//不是此线路跳过
                    continue;
                }
                AppLog.logDebug(TAG,"线路名一致");
                //开始遍历 先判断首尾站
                //判断是否有支线信息
                if(stationLineResp.getSubsectionInfo().size() == 1){//只有一条线路  没有多方向
                    AppLog.logDebug(TAG,"单线路情况 遍历所有站点");
                    List<SiteList> stationLists = stationLineResp.getSubsectionInfo().get(0).getStationList();
                    for(SiteList siteList_1 : stationLists){
                        Map<String, String> stationInfo = new HashMap<>();
                        stationInfo.put("mainName", siteList_1.getSTAION_NAME());
                        stationInfo.put("mainLat", siteList_1.getSTATION_LATITUDE()+"");
                        stationInfo.put("mainLon", siteList_1.getSTATION_LONGITUDE()+"");
                        stationInfo.put("mainSeq", siteList_1.getSTATION_SEQ()+"");
                        // Each station is copied into mainName, mainLat, mainLon and mainSeq, with
                        // the numbers turned into text.
                        LineMap lineMap_1 = new LineMap(false,false,stationInfo);
                        lineMaps.add(lineMap_1);
                    }
                    return lineMaps;//单线路情况 提前返回
                }else {//多线路情况  判断两条线路的首尾站是否相反 首尾相同
                    // These two names are the reference ends. Later branches are compared against
                    // them, and they swap if the first list gets reversed.
                    String mainFirstStationName = stationLineResp.getSubsectionInfo().get(0).getStationList().get(0).getSTAION_NAME();
                    String mainLastStationName = stationLineResp.getSubsectionInfo().get(0).getStationList().get(stationLineResp.getSubsectionInfo().get(0).getStationList().size()-1).getSTAION_NAME();
                    AppLog.logDebug(TAG,"第一条 首站:"+mainFirstStationName+"  尾站:"+mainLastStationName);
                    for(int i=1;i<stationLineResp.getSubsectionInfo().size();i++){
                        SubSection subSection = stationLineResp.getSubsectionInfo().get(i);
                        AppLog.logDebug(TAG,"遍历所有支线路 支线:"+subSection.getSubsectionSeq());
                        AppLog.logDebug(TAG,"尾站："+subSection.getStationList().get(subSection.getStationList().size()-1).getSTAION_NAME());
                        // If a branch ends where the first subsection starts, it is reversed to
                        // run the same way. For example, a first list A…F and a branch F…A become
                        // A…F and A…F.
                        if(mainFirstStationName.equals(subSection.getStationList().get(subSection.getStationList().size()-1).getSTAION_NAME())){
                            AppLog.logDebug(TAG,"首站名等于尾站名  倒序");
                            DataCache.getInstance().log(TAG,subSection.getStationList());
                            Collections.reverse(subSection.getStationList());
                            DataCache.getInstance().log(TAG,subSection.getStationList());
                        }
                        // If the branch now starts where the first subsection ends, the first
                        // subsection is reversed instead. For example, a first list A…F and a
                        // branch F…X turn the first list into F…A. Branches checked earlier are
                        // not looked at again after this.
                        if(mainLastStationName.equals(subSection.getStationList().get(0).getSTAION_NAME())){
                            AppLog.logDebug(TAG,"尾站名等于首站名  倒序");
                            DataCache.getInstance().log(TAG,stationLineResp.getSubsectionInfo().get(0).getStationList());
                            Collections.reverse(stationLineResp.getSubsectionInfo().get(0).getStationList());
                            DataCache.getInstance().log(TAG,stationLineResp.getSubsectionInfo().get(0).getStationList());
                            // The names are swapped so later branches are compared against the
                            // first list's new ends.
                            String s=mainLastStationName;
                            mainLastStationName =  mainFirstStationName;
                            mainFirstStationName = s;
                        }
                    }
                    AppLog.logDebug(TAG,"排序完成  适配数据 变成线路图");
                    SubSection maxSubSection = null;
                    // Chooses the subsection with the most stations. Because the test is strictly
                    // greater, a tie keeps the earlier subsection.
                    for(SubSection subSection : stationLineResp.getSubsectionInfo()){
                        if(maxSubSection == null){
                            maxSubSection = subSection;
                            continue;
                        }
                        if(subSection.getStationList().size() > maxSubSection.getStationList().size()){
                            maxSubSection = subSection;
                        }
                    }
                    DataCache.getInstance().log(TAG,maxSubSection);
                    if(maxSubSection == null){
                        AppLog.logDebug(TAG,"子线路为空  退出");
                        return lineMaps;
                    }
                    AppLog.logDebug(TAG,"遍历最长线路的所有站点");
                    // Produces one row per station index of the longest subsection.
                    for(int i=0;i<=maxSubSection.getStationList().size()-1;i++){//遍历最长的线路的每一个站点
                        boolean isMoreSection = false;//是否有多方向的站点
                        String moreSectionName = "";//多方向的名称
                        double moreSectionLat = 0;
                        // ingNumcectionLong holds the longitude of the other subsection's station,
                        // if one is found.
                        double ingNumcectionLong = 0;
                        int moreSectionSeq = 0;
                        Map<String, String> info = new HashMap<>();
                        AppLog.logDebug(TAG,"遍历所有子线路");
                        for(int m=0;m<=stationLineResp.getSubsectionInfo().size()-1;m++){//遍历所有子线路
                            AppLog.logDebug(TAG,"子线路:"+stationLineResp.getSubsectionInfo().get(m).getSubsectionSeq());
                            // Subsections are matched by subsectionSeq, so the longest one is
                            // never compared with itself.
                            if(!maxSubSection.getSubsectionSeq().equals(stationLineResp.getSubsectionInfo().get(m).getSubsectionSeq())){
                                //支线名称不一致
                                AppLog.logDebug(TAG,"子线路名称不一致");
                                // This subsection has no station at index i. For example, with a
                                // longest list of 10 and a branch of 8, indexes 8 and 9 become
                                // multiple rows with no second station. The break stops any
                                // further subsections from being checked for this index.
                                if(stationLineResp.getSubsectionInfo().get(m).getStationList().size() <=i){
                                    //子线路的站点数少于最长线路  跳过
                                    AppLog.logDebug(TAG,"多线路1");
                                    isMoreSection = true;
                                    moreSectionName = "";
                                    moreSectionLat = 0;
                                    ingNumcectionLong = 0;
                                    moreSectionSeq = 0;
                                    break;
                                }
                                // Only the station names are compared. Matching coordinates or
                                // sequence numbers are not checked.
                                if(maxSubSection.getStationList().get(i).getSTAION_NAME().equals(stationLineResp.getSubsectionInfo().get(m).getStationList().get(i).getSTAION_NAME())){
                                    //站点名称相同 继续遍历下一条支线
                                    continue;
                                }else{
                                    //支线名称不同 站点也不相同  是多支线
                                    AppLog.logDebug(TAG,"多线路2");
                                    // The first subsection that differs at this index supplies the
                                    // second station, and the break ignores all later subsections.
                                    isMoreSection = true;
                                    moreSectionName =stationLineResp.getSubsectionInfo().get(m).getStationList().get(i).getSTAION_NAME();
                                    moreSectionLat =stationLineResp.getSubsectionInfo().get(m).getStationList().get(i).getSTATION_LATITUDE();
                                    ingNumcectionLong =stationLineResp.getSubsectionInfo().get(m).getStationList().get(i).getSTATION_LONGITUDE();
                                    moreSectionSeq =stationLineResp.getSubsectionInfo().get(m).getStationList().get(i).getSTATION_SEQ();
                                    break;
                                }
                            }

                        }
                        LineMap lineMap = new LineMap();
                        if(isMoreSection){//有多方向的站点  此站点是多方向
                            AppLog.logDebug(TAG,"有支线");
                            // In a multiple row the longest subsection's station goes under the
                            // sub1 keys instead of the main keys.
                            info.put("sub1Name",maxSubSection.getStationList().get(i).getSTAION_NAME());
                            info.put("sub1Lat",(maxSubSection.getStationList().get(i).getSTATION_LATITUDE())+"");
                            info.put("sub1Lon",maxSubSection.getStationList().get(i).getSTATION_LONGITUDE()+"");
                            info.put("sub1Seq",maxSubSection.getStationList().get(i).getSTATION_SEQ()+"");
                            // The sub2 keys are added only when a differing station was found.
                            // They are left out when the row was marked multiple because a
                            // subsection ran out of stations, which leaves moreSectionName empty.
                            if(!StringUtil.isEmpty(moreSectionName)){
                                info.put("sub2Name",moreSectionName);
                                info.put("sub2Lat",moreSectionLat+"");
                                info.put("sub2Lon",ingNumcectionLong+"");
                                info.put("sub2Seq",moreSectionSeq+"");
                            }
                            lineMap.setCurrentMultiple(true);
                        }else{
                            AppLog.logDebug(TAG,"没有支线");
                            // Every other subsection had the same station name at this index, so
                            // the station is stored under the main keys.
                            info.put("mainName",maxSubSection.getStationList().get(i).getSTAION_NAME());
                            info.put("mainLat", maxSubSection.getStationList().get(i).getSTATION_LATITUDE()+"");
                            info.put("mainLon",maxSubSection.getStationList().get(i).getSTATION_LONGITUDE()+"");
                            info.put("mainSeq",maxSubSection.getStationList().get(i).getSTATION_SEQ()+"");
                            lineMap.setCurrentMultiple(false);
                        }
                        lineMap.setStationInfo(info);
                        lineMaps.add(lineMap);
                    }
                }
                // Returns the rows of the first line whose name matches.
                return lineMaps;//找到一个名字一致的线路 就 提前返回
            }
        }catch (Exception e){
            // Rows added before the failure stay in lineMaps and are returned below.
            AppLog.logError(TAG,"获取线路图失败 "+e.toString());
        }
        return lineMaps;
    }

}

/*
 * Plans a trip on a single line between two station names, and lists every distinct station name.
 * A lazily created singleton keeps the first Context it gets and the station lines read from
 * HomePrefs at construction. getStationNames reloads the list when it is null or empty, while
 * planTrip uses the list as it stands. planTrip finds the first subsection that contains both
 * stations and takes the direction from their sequence numbers. It then collects and orders the
 * stations between them and prices the trip through FareCalculator with a "start-end" key.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.suining.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.suining.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 文件描述：出行方案
 */
public class TripBusiness {
    /**
     * Not synchronized. The Context from the first call stays in the static instance, and contexts
     * passed later are ignored.
     */
    private static TripBusiness instance;
    private Context context;
    private static String logTag = "TripBusiness";

    /**
     * May be null or empty if HomePrefs had no lines; only getStationNames tries loading it again.
     */
    private List<StationLineResp> stationLines;

    private TripBusiness(Context context) {
        this.context = context;
        stationLines = HomePrefs.getStationLines(context);
    }

    public static TripBusiness getInstance(Context context) {
        if (instance == null) {
            instance = new TripBusiness(context);
        }
        return instance;
    }

    public List<String> getStationNames() {
        List<String> stationlist = new ArrayList<String>();
        // If the reload throws, the error is logged and the method returns an empty list instead
        // of failing.
        if (stationLines == null || stationLines.size() < 1) {
            try {
                stationLines = HomePrefs.getStationLines(context);
            } catch (Exception e) {
                AppLog.logError(logTag, "获取线路时失败" + e.toString());
            }
        }
        if (stationLines != null && stationLines.size() >= 1) {
            for (StationLineResp station : stationLines) {

                for (SubSection item : station.getSubsectionInfo()) {
                    for (SiteList siteList : item.getStationList()) {
                        stationlist.add(siteList.getSTAION_NAME());
                    }
                }
            }
            //去掉重复的站点
            if (stationlist != null && stationlist.size() > 0) {
                // The HashSet removes stations that appear in several lines or subsections, but
                // the rebuilt list follows the set's iteration order rather than line order.
                HashSet h = new HashSet(stationlist);
                stationlist.clear();
                stationlist.addAll(h);
            }
        }
        return stationlist;
    }

    /**
     * 根据起点站和终点站生成出行方案，找不到同一子线路上的起终点时返回null
     */
    public TripMethod planTrip(String start, String end, Context context) {
        // An empty start or end returns null, the same result as a trip that cannot be planned.
        if (StringUtil.isEmpty(start) || StringUtil.isEmpty(end)) {
            AppLog.logError(logTag, "出行方案获取失败" + "  " + "起点或终点站为空");
            return null;
        }
        try {
            TripMethod tripMethod = new TripMethod();
            //换乘路径
            List<String> via = new ArrayList<>();
            List<ViaStation> tempVia = new ArrayList<>();
            // wholeStart and wholeEnd are found flags (0 or 1) that reset for each subsection, so
            // both stations must lie in the same subsection. startSeq and endSeq hold their
            // sequence numbers.
            int wholeStart = 0, wholeEnd = 0,startSeq=0,endSeq=0;
            String startStation = "", endStation = "", lineName = "";
            SubSection subSectionList = null;
            StationLineResp item;
            //查找起点站、终点站及其序号
            Iterator<StationLineResp> it = stationLines.iterator();
            while (it.hasNext()) {
                AppLog.logDebug(logTag, "Looping");
                item = it.next();
                // Checked at the top of the loop, so after a matching line the next item is
                // fetched and the loop stops there; flags left set by an earlier subsection never
                // carry over, because each subsection resets them.
                if (wholeStart != 0 && wholeEnd != 0) {
                    break;
                }
                for (SubSection subSection : item.getSubsectionInfo()) {
                    AppLog.logDebug(logTag, "子线路名：" + subSection.getSubsectionSeq());
                    tempVia = new ArrayList<>();
                    wholeStart = 0;
                    wholeEnd = 0;
                    for (SiteList station : subSection.getStationList()) {
                        String staName = station.getSTAION_NAME();
                        AppLog.logDebug(logTag, "entrySet:" + staName);
                        // Stored names are trimmed before comparison, while start and end are used
                        // as given. When start equals end, one station sets both flags and is
                        // added twice.
                        if (start.equals(station.getSTAION_NAME().trim())) {
                            wholeStart = 1;
                            startSeq=station.getSTATION_SEQ();
                            tempVia.add(new ViaStation(start, station.getSTATION_SEQ()));
                            startStation = station.getSTAION_NAME();
                            AppLog.logDebug(logTag, "起点一致");
                        }
                        if (end.equals(station.getSTAION_NAME().trim())) {
                            tempVia.add(new ViaStation(end, station.getSTATION_SEQ()));
                            wholeEnd=1;
                            endSeq=station.getSTATION_SEQ();
                            endStation = station.getSTAION_NAME();
                            AppLog.logDebug(logTag, "终点一致");
                        }
                        // Once both stations are found, the rest of the subsection is not scanned.
                        if (wholeEnd == 1 && wholeStart == 1) {
                            break;
                        }
                    }

                    if (wholeEnd == 1 && wholeStart == 1) {
                        subSectionList = subSection;
                        break;
                    }
                }

                if (wholeEnd == 1 && wholeStart == 1) {
                    lineName = item.getLineName();
                }

            }

            // The flags reflect only the last subsection examined, so a line with no subsection
            // holding both stations leads here and returns null.
            if (wholeEnd == 0 || wholeStart == 0) {
                return null;
            }

            //判断上下行

            boolean isUp;

            // Example: start seq 3 and end seq 7 give 4, so the trip is up. The reverse, 7 to 3,
            // gives -4, so it is down. Equal sequences count as up.
            int diffseq=endSeq-startSeq;

            if (diffseq<0) {
                AppLog.logDebug(logTag, "下行");
                isUp=false;
            }else{
                isUp=true;
            }

            // Only stations strictly between the two sequence numbers are added, so start and end,
            // already in tempVia, are not added again. Ordering is by sequence number, not by
            // position in the list.
            for (SiteList site : subSectionList.getStationList()) {
                AppLog.logDebug(logTag, "entrySet:" + site.getSTAION_NAME());
                if (isUp) {
                    if (site.getSTATION_SEQ() > startSeq && site.getSTATION_SEQ() < endSeq) {
                        tempVia.add(new ViaStation(site.getSTAION_NAME(), site.getSTATION_SEQ()));
                        AppLog.logDebug(logTag, "途经->" + site.getSTAION_NAME());
                    }
                } else {
                    if (site.getSTATION_SEQ() < startSeq && site.getSTATION_SEQ() > endSeq) {
                        tempVia.add(new ViaStation(site.getSTAION_NAME(), site.getSTATION_SEQ()));
                        AppLog.logDebug(logTag, "途经->" + site.getSTAION_NAME());

                    }
                }

            }
            //排序
            for (int i = 0; i < tempVia.size(); i++) {
                // Bubble sort by ascending stationSeq. It swaps the fields of the two objects
                // rather than the list entries, so tempVia ends up running from the lower to the
                // higher sequence.
                for (int j = 0; j < tempVia.size() - i - 1; j++) {
                    if (tempVia.get(j).stationSeq > tempVia.get(j + 1).stationSeq) {
                        ViaStation temp = new ViaStation(tempVia.get(j).stationName, tempVia.get(j).stationSeq);
                        tempVia.get(j).stationSeq = tempVia.get(j + 1).stationSeq;
                        tempVia.get(j).stationName = tempVia.get(j + 1).stationName;
                        tempVia.get(j + 1).stationSeq = temp.stationSeq;
                        tempVia.get(j + 1).stationName = temp.stationName;
                    }
                }
            }
            if (isUp) {
                // Going up, the last entry of the subsection's station list is used as the
                // destination shown for this direction.
                tripMethod.setDestination(subSectionList.getStationList().get(subSectionList.getStationList().size() - 1).getSTAION_NAME());
                for (ViaStation str : tempVia) {
                    via.add(str.stationName);
                    AppLog.logDebug(logTag, str.stationName + "->");

                }
            } else {

                tripMethod.setDestination(subSectionList.getStationList().get(0).getSTAION_NAME());

                // Going down, the sorted list is read backwards so via starts at the origin.
                // Example: start seq 7 and end seq 3 sort to 3,4,5,6,7 and produce 7,6,5,4,3.
                for (int i = tempVia.size() - 1; i >= 0; i--) {
                    via.add(tempVia.get(i).stationName);
                    AppLog.logDebug(logTag, tempVia.get(i).stationName + "->");

                }
            }
            tripMethod.setLineName(lineName);
            tripMethod.setVia(via);
            // The count is the number of hops between stops. For the five names above it is 4;
            // when start equals end it is 1.
            tripMethod.setViaNum(via.size() - 1);
            // The fare key joins the stored untrimmed names with "-", and uses the context
            // parameter rather than the held field.
            tripMethod.setPrice(FareCalculator.getInstance(context).getFare(startStation + "-" + endStation));
            return tripMethod;
        } catch (Exception e) {
            // Any exception, for example from a null stationLines, is logged and gives null, the
            // same as when no route is found.
            AppLog.logDebug(logTag, "获取换乘方案失败");
            AppLog.logError(logTag, "获取换乘方案失败" + e.toString());
            return null;
        }
    }

    /**
     * Holds a name and sequence number that the sort swaps in place. It is an inner class, so each
     * instance keeps a reference to the TripBusiness that created it.
     */
    private class ViaStation {
        public ViaStation(String stationName, int stationSeq) {
            this.stationName = stationName;
            this.stationSeq = stationSeq;
        }

        public String stationName;
        public int stationSeq;
    }


}

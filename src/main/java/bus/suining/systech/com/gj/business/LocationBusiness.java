/*
 * Requests live vehicle positions and parses them into CarLocation objects. Each vehicle gets a
 * current and next station name with the direction suffix removed. When a vehicle is at a station,
 * the nearer of the two stations becomes its current station, found by GPS distance to the station
 * coordinates of the matching line stored in HomePrefs. The list is handed to the caller's Handler
 * in a Bundle under "location" with what 0. Other statuses give 401 with a toast, and statuses 101
 * and 105 force a logout. A null response gives 400 with a toast.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.suining.systech.com.gj.Model.Bean.Request.CarLocation;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.GeoUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.NoticeService;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;
import rx.Subscriber;

/**
 * 文件描述：获取车辆实时信息Business
 */

public class LocationBusiness {
    /**
     * 获取车辆实时信息
     */
    public static void requestLocations(final Context context, final Handler handler) {
        NoticeService.getNotice(context).subscribe(new Subscriber<CommonResp<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // A request error gives what 400, and the handler is called before
                // NetworkErrorHandler reports the error.
                msg.what = 400;
                handler.handleMessage(msg);
                NetworkErrorHandler.handleError(context, e, null, "LocationBusiness");
            }

            @Override
            public void onNext(CommonResp<String> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    if (resp.getStatus() == 0) {
                        msg.what = 0;
                        // Every backslash is removed from the data string before fastjson parses
                        // it as a JSON array, including any backslash inside a value.
                        String realData = resp.getData().replace("\\", "");
                        List<CarLocation> infos = JSON.parseArray(realData, CarLocation.class);
                        List<StationLineResp> stationlines = HomePrefs.getStationLines(context);
                        List<SubSection> subSectionList = null;
                        // The whole batch is matched to one line, using the first vehicle's line
                        // code. Code 1, for example, is compared as "T1线" against each stored line
                        // name. The loop never breaks, so if several lines share that name the
                        // last one wins. An empty batch or an unmatched name leaves subSectionList
                        // null.
                        for (int i = 0; i < stationlines.size() && !infos.isEmpty(); i++) {
                            if (stationlines.get(i).getLineName().equals("T" + infos.get(0).getLineCode() + "线")) {
                                subSectionList = stationlines.get(i).getSubsectionInfo();
                            }
                        }
                        AppLog.logDebug("locations", "成功请求实时智轨车辆位置信息");
                        // Both distances are declared once for the whole batch and reset to 0
                        // for each vehicle at a station.
                        double currentDistance = 0;//当前站点
                        double nextDistance = 0;//下一站点
                        for (int i = 0; i < infos.size(); i++) {
                            AppLog.logDebug("LocationBusiness", infos.get(i).getTramCode() + "," + infos.get(i).getPathCode() + "," + infos.get(i).getLineCode() + "," + infos.get(i).getIsUpDown()
                                    + "," + infos.get(i).getLatitude() + "," + infos.get(i).getLongitude() + "," + infos.get(i).getSpeed() + "," + infos.get(i).isAtStation()
                                    + "," + infos.get(i).getFromTerminus() + "," + infos.get(i).getToTerminus() + "," + infos.get(i).getFromTerminusName() + "," + infos.get(i).getToTerminusName());
                            //实时位置实车站点名称，这里将上下行去掉。（上）（下）
                            infos.get(i).setCurrent(infos.get(i).getFromTerminusName().replace("（上）", "").replace("（下）", ""));
                            // The next name is stripped the same way as the current name, so both
                            // are compared against station names in the same form.
                            infos.get(i).setNext(infos.get(i).getToTerminusName().replace("（上）", "").replace("（下）", ""));
                            // Only vehicles at a station are compared; a moving vehicle keeps the
                            // names from its terminus fields.
                            if (infos.get(i).isAtStation()) {//进站了
                                currentDistance = 0;
                                nextDistance = 0;
                                //根据下一站信息和当前站信息的经纬度计算到站了后的当前站
                                //计算车实时位置到站下一站和计算员当前站点距离
                                if (subSectionList != null) {
                                    // Every subsection and station is scanned with no break. A
                                    // name that occurs in several subsections ends up with the
                                    // distance to its last occurrence, and a name that is never
                                    // found leaves its distance at 0.
                                    for (int j = 0; j < subSectionList.size(); j++) {
                                        for (int z = 0; z < subSectionList.get(j).getStationList().size(); z++) {
                                            if (subSectionList.get(j).getStationList().get(z).getSTAION_NAME().equals(infos.get(i).getCurrent())) {
                                                currentDistance = GeoUtil.getDistance(infos.get(i).getLongitude(), infos.get(i).getLatitude(),
                                                        subSectionList.get(j).getStationList().get(z).getSTATION_LONGITUDE(), subSectionList.get(j).getStationList().get(z).getSTATION_LATITUDE());
                                            } else if (subSectionList.get(j).getStationList().get(z).getSTAION_NAME().equals(infos.get(i).getNext())) {
                                                nextDistance = GeoUtil.getDistance(infos.get(i).getLongitude(), infos.get(i).getLatitude(),
                                                        subSectionList.get(j).getStationList().get(z).getSTATION_LONGITUDE(), subSectionList.get(j).getStationList().get(z).getSTATION_LATITUDE());
                                            }
                                        }
                                    }
                                }
                                AppLog.logDebug("LocationBusiness", currentDistance + "," + nextDistance);
                                // Example: 40 m to the current stop and 300 m to the next keeps
                                // the current name, while 300 and 40 switches to the next. When
                                // neither name is found both distances are 0, and that tie also
                                // switches to the next station.
                                if (nextDistance <= currentDistance) {
                                    //离下一站不比离当前站远时，当前站取下一站
                                    infos.get(i).setCurrent(infos.get(i).getNext());
                                }
                                // leaveStation is always the inverse of isAtStation.
                                infos.get(i).setLeaveStation(false);
                            } else {//未进站
                                infos.get(i).setLeaveStation(true);
                            }
                        }
                        Bundle bundle = new Bundle();
                        // The cast needs the parsed list to be Serializable at runtime. The
                        // receiver reads it back under the key "location".
                        bundle.putSerializable("location", (Serializable) infos);
                        msg.setData(bundle);
                    } else {
                        // Statuses 101 and 105 lead to a forced logout with the server message
                        // instead of a toast.
                        if (101 == resp.getStatus() || 105 == resp.getStatus()) {
                            //用户过期
                            LogoutHelper.forceLogout(resp.getMsg());
                        } else {
                            msg.what = 401;
                            ToastUtil.show(context, resp.getMsg(), 1500);
                        }
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(context, "车辆实时位置获取失败", 1500);
                }
                // handleMessage runs directly on the thread that delivers onNext.
                handler.handleMessage(msg);
            }
        });
    }
}

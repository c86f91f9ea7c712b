/*
 * Shows one bus line's stations in a horizontal strip, along with the line's start and end
 * stations and its first and last times. A panel estimates how many stops and minutes separate the
 * nearest preceding vehicle from a chosen station. Station rows come from LineMapLoader and are
 * passed to LineMapAdapter; this activity rewrites their arrival, departure, speed and selection
 * entries in place. On start, a one-shot AMap location picks the nearest station. After each
 * resume, a scheduler asks LocationBusiness for vehicle positions about every 10 seconds, and
 * Handlers carry the replies to the UI thread. Station taps come back through stationClickHandler
 * and drive the stop count and ETA; the direction toggle reverses the rows in place.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.suining.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.suining.systech.com.gj.Model.Bean.Request.CarLocation;
import bus.suining.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.suining.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.suining.systech.com.gj.View.Adapter.FarAdapter;
import bus.suining.systech.com.gj.View.Adapter.LineMapAdapter;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.a.line.LineMapLoader;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.GeoUtil;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.LineDataBusiness;
import bus.suining.systech.com.gj.business.LocationBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.suining.bus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Receives the single location fix requested in startLocation through onLocationChanged. Every
 * Handler below is created while the activity is constructed on the main thread, so their
 * handleMessage bodies may touch views.
 */
public class LineInfoActivity extends BaseAcitivty implements AMapLocationListener {

    @BindView(R.id.list_line)
    RecyclerView recyclerViewLine;
    @BindView(R.id.list_far)
    RecyclerView recyclerView;

    @BindView(R.id.tt_line_name)
    TextView ttLineName;
    @BindView(R.id.tt_current)
    TextView ttCurrent;
    @BindView(R.id.tt_start)
    TextView ttStart;
    @BindView(R.id.tt_end)
    TextView ttEnd;
    @BindView(R.id.tt_first_last)
    TextView ttFirstLast;

    /**
     * Station rows in current travel order. Each row's getStationInfo() map holds up to three
     * slots keyed by the prefixes main, sub1 and sub2 (Name, Lat, Lon, Seq, Selected, Speed,
     * Arrive, Leave), with flags stored as the strings "1" or "0". initStations replaces this list
     * and exchangeDirection reverses it in place.
     */
    private List<LineMap> lineMaps = new ArrayList<LineMap>();
    private LineMapAdapter lineMapAdapter;
    private List<FarAway> farAways;
    private FarAdapter farAdapter;

    /**
     * Either "up" or "down". It is compared with CarLocation.getIsUpDown() so that only vehicles
     * in the shown direction are kept, and exchangeDirection flips it.
     */
    private String direction="up";
    private String lineName ="";
    /**
     * Name of the station last tapped, taken from the click Bundle. It stays empty until a tap
     * arrives, which makes highlightSelectedStation fall back to the start station.
     */
    private String selectedStation = "";
    /**
     * Which slot key ("mainName", "sub1Name" or "sub2Name") the tapped name belongs to.
     * updateFarAway uses it to decide which rows and which vehicle flags count.
     */
    private String station = "";
    private String startStation = "";
    private String endStation = "";
    private FarAway farAway;
    /**
     * Created in onResume, then shut down and nulled in onStop, so each visible period gets its
     * own executor; null means no refresh is running.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Station of the vehicle chosen by the last updateFarAway pass, read by calculateDistance as
     * its starting point. It keeps its old value when a pass finds no vehicle.
     */
    private String currentStationName="";
    /**
     * True when the chosen vehicle's flag is Leave and false when it is Arrive. calculateDistance
     * uses it to decide whether to measure from the recorded coordinates to the next station
     * instead of adding the current station's segment.
     */
    private  boolean isDeparting = true;
    private LoadingDialog loadingDialog;


    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_info);
        registerActivity(this);
        ButterKnife.bind(this);
        // The location client is built before initView and the permission check because
        // checkLocationPermission can call startLocation at once; startLocation retries the build
        // if this attempt fails. ButterKnife must bind before initView sets any text.
        initLocationClient();
        initView();
        checkLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
        // Null when the AMapLocationClient constructor threw in initLocationClient.
        if(locationClient != null){
            locationClient.onDestroy();
        }
    }

    /**
     * Receives the outcome of LineDataBusiness.loadLineData, which initStations starts when no
     * station rows exist. A what of 0 means the data arrived and the whole view is rebuilt; any
     * other value is a failure.
     */
    @SuppressLint("HandlerLeak")
    Handler initHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    AppLog.logDebug("LineInfoActivity","线路详情页调用线路、票价文件下载接口成功");
                    initView();
                    break;
                default:
                    // Clears the stored site update time in HomePrefs and tells the user the line
                    // could not be loaded; the view stays as it was.
                    HomePrefs.setSiteUpdateTime(LineInfoActivity.this,"");
                    ToastUtil.show(LineInfoActivity.this,"线路获取失败",2000);
                    break;
            }
        }
    };

    /**
     * Runs from onCreate and again after a successful download. The dialog is kept, but both
     * layout managers and both adapters are replaced. initStations must run first because the new
     * LineMapAdapter is built on the lineMaps it assigns.
     */
    private void initView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // lineName comes from the launching Intent's "lineName" extra and is read again on every
        // call.
        lineName = getIntent().getStringExtra("lineName");
        ttLineName.setText(lineName);
        initStations();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewLine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts the far panel with the list LineMapLoader holds; updateFarAway and
        // exchangeDirection later swap in a one-item list.
        farAdapter = new FarAdapter(LineMapLoader.getInstance().getFarAways());
        recyclerView.setAdapter(farAdapter);
        // Station taps come back to stationClickHandler, which fills the far panel.
        lineMapAdapter = new LineMapAdapter(lineMaps,stationClickHandler);
        recyclerViewLine.setAdapter(lineMapAdapter);
    }

    /**
     * Loads the station rows for lineName and fills the start and end labels. When no rows exist
     * yet, it starts a download whose result reaches initHandler, and start and end keep their
     * previous values ("" on first run).
     */
    private void initStations() {
        lineMaps = LineMapLoader.getInstance().getLineMap(this,lineName);
        if(lineMaps.size()>0){
            // The three checks run sub2, sub1, main, and each overwrites the last, so the main
            // name wins. For example, a first row with sub1Name "A" and mainName "B" gives
            // startStation "B"; a row with only sub2Name uses that name.
            if(!StringUtil.isEmpty(lineMaps.get(0).getStationInfo().get("sub2Name"))){
                startStation = lineMaps.get(0).getStationInfo().get("sub2Name");
            }
            if(!StringUtil.isEmpty(lineMaps.get(0).getStationInfo().get("sub1Name"))){
                startStation = lineMaps.get(0).getStationInfo().get("sub1Name");
            }
            if(!StringUtil.isEmpty(lineMaps.get(0).getStationInfo().get("mainName"))){
                startStation = lineMaps.get(0).getStationInfo().get("mainName");
            }

            // Same precedence for the end station, read from the last row.
            if(!StringUtil.isEmpty(lineMaps.get(lineMaps.size()-1).getStationInfo().get("sub2Name"))){
                endStation = lineMaps.get(lineMaps.size()-1).getStationInfo().get("sub2Name");
            }
            if(!StringUtil.isEmpty(lineMaps.get(lineMaps.size()-1).getStationInfo().get("sub1Name"))){
                endStation = lineMaps.get(lineMaps.size()-1).getStationInfo().get("sub1Name");
            }
            if(!StringUtil.isEmpty(lineMaps.get(lineMaps.size()-1).getStationInfo().get("mainName"))){
                endStation = lineMaps.get(lineMaps.size()-1).getStationInfo().get("mainName");
            }
        }else{
            LineDataBusiness.loadLineData(this,initHandler);
        }
        ttStart.setText(startStation);
        ttEnd.setText(endStation);
        showFirstLastTime();
    }


    /**
     * Highlights the row holding startStation, checking the main slot before sub1 and sub2 and
     * stopping at the first row that matches. The label is set even when no row matches, and the
     * adapter is created if none exists yet.
     */
    private void highlightStartStation(){
        if (lineMapAdapter==null){
            lineMapAdapter = new LineMapAdapter(lineMaps,stationClickHandler);
            recyclerViewLine.setAdapter(lineMapAdapter);
        }
        for(LineMap lineMap : lineMaps){
            if(startStation.equals(lineMap.getStationInfo().get("mainName"))){
                lineMapAdapter.selectStation("mainName",lineMap.getStationInfo(),"mainSelected","mainSeq");
                break;
            }else if(startStation.equals(lineMap.getStationInfo().get("sub1Name"))){
                lineMapAdapter.selectStation("sub1Name",lineMap.getStationInfo(),"sub1Selected","sub1Seq");
                break;
            }else if(startStation.equals(lineMap.getStationInfo().get("sub2Name"))){
                lineMapAdapter.selectStation("sub2Name",lineMap.getStationInfo(),"sub2Selected","sub2Seq");
                break;
            }
        }
        ttCurrent.setText("当前车站：" + startStation);
    }

    /**
     * Looks up lineName in the line list cached by ConfigPrefs and shows its first and last times.
     * If several entries share the name, the last one wins. Any exception is logged and leaves the
     * label unchanged.
     */
    private void showFirstLastTime() {
        try
        {LinesResp linesResp =  ConfigPrefs.getLines(this);
            if(linesResp!=null && linesResp.getData()!=null && linesResp.getData().size()>0){
                for(LineInfo lineInfo : linesResp.getData()){
                    if(lineName.equals(lineInfo.getLineName())){
                        ttFirstLast.setText("首:"+lineInfo.getStartTime()+"  末:"+lineInfo.getEndTime());
                    }
                }
            }}catch (Exception e){
            AppLog.logError("LineInfoActivity","初始化失败 ："+e.toString());
        }

    }



    /**
     * Handed to each LineMapAdapter. The Bundle it delivers must carry "selectedStation" and
     * "station", which updateFarAway reads.
     */
    @SuppressLint("HandlerLeak")
    Handler stationClickHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateFarAway(msg.getData());
        }
    };

    /**
     * Receives the reply to LocationBusiness.requestLocations; a what of 0 carries the vehicle
     * list under "location". On failure an empty Bundle is passed, which holds no list, so the
     * existing flags stay and only the highlight is refreshed.
     */
    @SuppressLint("HandlerLeak")
    Handler vehicleHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            if(msg.what==0){
                updateVehicleLocations(msg.getData());
            }else {
                updateVehicleLocations(new Bundle());
            }
        }
    };


    /**
     * Fills the far panel for the tapped station: how many rows lie between it and the last
     * flagged vehicle before it, and how many minutes that vehicle needs. Rows are walked in
     * travel order. selectedSeq counts the rows on the tapped station's path up to and including
     * it, and farCount takes selectedSeq at every row holding a qualifying vehicle, so the vehicle
     * nearest before the station wins. A parse error or missing key is logged and leaves the panel
     * unchanged.
     */
    private void updateFarAway(Bundle bundle){
        if( bundle == null){
            return;
        }
        // All of these stay 0 when no vehicle precedes the station, and a farCount of 0 selects
        // the "--" result below.
        int farCount= 0;
        int selectedSeq = 0;
        double vehicleLon = 0 , vehicleLat =0;
        int speed = 0 ;
        double stationLat,stationLon;
        try
        {

            AppLog.logTrace("LineInfoActivity","计算最近的一辆车离当前选中车辆有几站");
            selectedStation = bundle.getString("selectedStation");
            station = bundle.getString("station");
            ttCurrent.setText("当前车站：" + selectedStation);
            stationLat = 0;
            stationLon = 0;
            // The selected row breaks out before the vehicle checks at the end of the body. So a
            // vehicle counts at the selected row only when its Arrive flag is set there.
            for(LineMap lineMap : lineMaps ){
                // Main slot selected: every row adds one to selectedSeq, whatever slots it has.
                if("mainName".equals(station) ){
                    if (lineMap.getStationInfo().get("mainName")!=null && lineMap.getStationInfo().get("mainName").equals(selectedStation)) {
                        stationLat = Double.parseDouble(lineMap.getStationInfo().get("mainLat"));
                        stationLon = Double.parseDouble(lineMap.getStationInfo().get("mainLon"));
                        selectedSeq++;
                        // A vehicle already standing at the selected station makes farCount equal
                        // selectedSeq, so the stop count below is 0.
                        if("1".equals(lineMap.getStationInfo().get("mainArrive")))//到站
                        {
                            isDeparting = false;
                            farCount  = selectedSeq;
                        }
                        break;
                    }
                    selectedSeq++;
                }else if ("sub1Name".equals(station) ) {
                    // Sub1 selected: rows with a main station always count, while rows without one
                    // count only when they have a sub1 station, so sub2-only rows are skipped. The
                    // sub2 branch below mirrors this.
                    if (lineMap.getStationInfo().get("mainName")==null) {
                        if (lineMap.getStationInfo().get("sub1Name")!=null) {
                            if (lineMap.getStationInfo().get("sub1Name").equals(selectedStation)) {
                                stationLat = Double.parseDouble(lineMap.getStationInfo().get("sub1Lat"));
                                stationLon = Double.parseDouble(lineMap.getStationInfo().get("sub1Lon"));
                                selectedSeq++;
                                if("1".equals(lineMap.getStationInfo().get("sub1Arrive")))//到站
                                {
                                    isDeparting = false;
                                    farCount  = selectedSeq;
                                }
                                break;
                            }
                            selectedSeq++;
                        }
                    }else {
                        selectedSeq++;
                    }
                }else if ("sub2Name".equals(station) ) {
                    if (lineMap.getStationInfo().get("mainName")==null) {
                        if (lineMap.getStationInfo().get("sub2Name")!=null) {
                            if (lineMap.getStationInfo().get("sub2Name").equals(selectedStation)) {
                                stationLat = Double.parseDouble(lineMap.getStationInfo().get("sub2Lat"));
                                stationLon = Double.parseDouble(lineMap.getStationInfo().get("sub2Lon"));
                                selectedSeq++;
                                if("1".equals(lineMap.getStationInfo().get("sub2Arrive")))//到站
                                {
                                    isDeparting = false;
                                    farCount  = selectedSeq;
                                }
                                break;
                            }
                            selectedSeq++;
                        }
                    }else {
                        selectedSeq++;
                    }
                }
                // A main-slot vehicle counts whatever slot was selected. Its station's coordinates
                // and speed stand for the vehicle, and farCount takes the count so far, so the
                // stops left are selectedSeq - farCount.
                if("1".equals(lineMap.getStationInfo().get("mainArrive")) ||"1".equals(lineMap.getStationInfo().get("mainLeave"))){
                    vehicleLat = Double.parseDouble(lineMap.getStationInfo().get("mainLat"));
                    vehicleLon = Double.parseDouble(lineMap.getStationInfo().get("mainLon"));
                    speed = Integer.parseInt(lineMap.getStationInfo().get("mainSpeed"));
                    currentStationName = lineMap.getStationInfo().get("mainName");
                    AppLog.logVerbose("LineInfoActivity","main far="+"selected="+selectedSeq);
                    if("1".equals(lineMap.getStationInfo().get("mainLeave"))){
                        isDeparting =true;
                    }else{
                        isDeparting =false;
                    }
                    farCount = selectedSeq;
                }
                // A sub1 vehicle counts only when sub1 or main was selected, and a sub2 vehicle
                // (below) only for sub2 or main. When one row holds vehicles in several slots, the
                // later check overwrites the earlier one.
                if(("1".equals(lineMap.getStationInfo().get("sub1Arrive")) || "1".equals(lineMap.getStationInfo().get("sub1Leave"))) && ("sub1Name".equals(station)|| "mainName".equals(station) )){
                    vehicleLat = Double.parseDouble(lineMap.getStationInfo().get("sub1Lat"));
                    vehicleLon = Double.parseDouble(lineMap.getStationInfo().get("sub1Lon"));
                    speed = Integer.parseInt(lineMap.getStationInfo().get("sub1Speed"));
                    currentStationName = lineMap.getStationInfo().get("sub1Name");
                    AppLog.logVerbose("LineInfoActivity","sub1 far="+"selected="+selectedSeq);

                    if("1".equals(lineMap.getStationInfo().get("sub1Leave"))){
                        isDeparting =true;
                    }else{
                        isDeparting =false;
                    }
                    farCount = selectedSeq;
                }
                if(("1".equals(lineMap.getStationInfo().get("sub2Arrive")) || "1".equals(lineMap.getStationInfo().get("sub2Leave"))) &&  ("sub2Name".equals(station)|| "mainName".equals(station) ) ){
                    vehicleLat = Double.parseDouble(lineMap.getStationInfo().get("sub2Lat"));
                    vehicleLon = Double.parseDouble(lineMap.getStationInfo().get("sub2Lon"));
                    speed = Integer.parseInt(lineMap.getStationInfo().get("sub2Speed"));
                    AppLog.logDebug("LineInfoActivity","sub2Seq:"+lineMap.getStationInfo().get("sub2Seq"));
                    currentStationName = lineMap.getStationInfo().get("sub2Name");
                    AppLog.logVerbose("LineInfoActivity","sub2 far="+"selected="+selectedSeq);
                    if("1".equals(lineMap.getStationInfo().get("sub2Leave"))){
                        isDeparting =true;
                    }else{
                        isDeparting =false;
                    }
                    farCount = selectedSeq;
                }


            }
            // Uses the coordinates of the station where the vehicle was flagged, together with the
            // currentStationName and isDeparting values set in the loop.
            double distance = calculateDistance(vehicleLat, vehicleLon);
            AppLog.logDebug("LineInfoActivity","选中站点的纬度："+stationLat+"  经度："+stationLon+"  车辆纬度："+vehicleLat+"  经度："+vehicleLon+"\n  距离："+distance+"  Speed："+speed
            +"  预计到站时间:"+ (int)(distance/(speed*1000) *60+0.5));
            this.farAways = new ArrayList<>();

            // A missing or zero speed falls back to 30 km/h for the estimate; the debug line above
            // still uses the raw value.
            if (speed == 0) {
                speed = 30;
            }
            // No preceding vehicle, so both fields show "--".
            if (farCount == 0){
                AppLog.logDebug("LineInfoActivity","far 为0");
                farAway = new FarAway("--", "--");
            }else{
                // Example: if the selected row is the 5th counted (selectedSeq 5) and the last
                // vehicle sits at the 3rd (farCount 3), the result is 2 stops.
                int time = selectedSeq - farCount;
                if (time ==0){
                    farAway = new FarAway("0", "0");
                }else {
                    DecimalFormat df = new DecimalFormat("0.0");
                    // Metres divided by speed in m/s (km/h / 3.6) gives seconds, and /60 gives
                    // minutes; adding 0.05 nudges the one-decimal format upward. Example: 1000 m
                    // at 36 km/h is 10 m/s, 100 s, 1.667 min, plus 0.05 is 1.717, shown as "1.7".
                    double timex = distance / (speed / 3.6) / 60 + 0.05;
                    farAway = new FarAway(df.format(timex), "" + time);
                }
            }

            farAways.add(farAway);
            // A fresh adapter over a one-item list replaces whatever the panel showed.
            farAdapter = new FarAdapter(farAways);
            recyclerView.setAdapter(farAdapter);

        }catch (Exception e){
            AppLog.logError("LineInfoActivity","onStationClick Error:"+e.toString());
        }
    }

    /**
     * Sums the route distance between currentStationName and selectedStation inside one subsection
     * of the cached station lines for lineName. Counting starts at whichever of the two names
     * comes first, and the first subsection found holding both ends the search. It returns 0 when
     * the names are equal, when no subsection holds both, or when the list is empty. An exception
     * is logged and the sum reached so far is returned.
     */
    private double calculateDistance(Double startLat, Double startLon) {
        double distance = 0;

        try
        {
            if(currentStationName.equals(selectedStation)){
                return 0;
            }
            List<StationLineResp> stationLineRespList = HomePrefs.getStationLines(this);

            out:
            for(StationLineResp stationLineResp:stationLineRespList){
                int  selectCount = 0;// 选中的站点，以及当前车辆所在的站点 只选中一次；
                if(!stationLineResp.getLineName().equals(lineName)){
                    continue ;
                }
                for (SubSection subSection : stationLineResp.getSubsectionInfo()) {
                    // Both the counter and the sum restart for each subsection.
                    selectCount = 0;
                    distance = 0;
                    for (int i =0; i<subSection.getStationList().size();i++) {
                        SiteList site = subSection.getStationList().get(i);
                        // At the vehicle's station, if it has left and a next station exists, the
                        // GeoUtil distance from the recorded coordinates to that next station
                        // replaces this station's UP_DISTANCE, and continue skips the checks below
                        // for this index. When the vehicle is at the station, the code falls
                        // through and adds its UP_DISTANCE.
                        if(site.getSTAION_NAME().equals(currentStationName)){
                            selectCount++;
                            //如果在途中 需要到选中站点的距离
                            if(isDeparting && i<= subSection.getStationList().size()-2){
                                distance += GeoUtil.getDistance(startLon,startLat,
                                        subSection.getStationList().get(i+1).getSTATION_LONGITUDE(),
                                        subSection.getStationList().get(i+1).getSTATION_LATITUDE());
                                continue;
                            }
                        }

                        // Meeting the second name makes selectCount 2, and the loop breaks before
                        // that station's UP_DISTANCE is added. So the sum covers stations from the
                        // first name up to, but not including, the second.
                        if(site.getSTAION_NAME().equals(selectedStation)){
                            selectCount++;
                        }
                        if(selectCount==2){
                            break;
                        }
                        if(selectCount!=0){
                            distance+=site.getUP_DISTANCE();
                        }

                        AppLog.logDebug("DIS",site.getSTAION_NAME()+ " distance="+distance);
                    }
                    // Both names were found, so this subsection's sum is returned without looking
                    // further.
                    if(selectCount==2){
                        break out;
                    }
                    // 该区段未同时找到两个站点时不计距离
                    distance = 0;
                }
            }
        }catch (Exception e){
            AppLog.logError("LineInfoActivity","计算站点距离时出错 "+e.toString());
        }

        return distance;
    }

    /**
     * Rewrites the vehicle flags on every row from a fresh vehicle list, then re-applies the
     * highlight. A vehicle counts when its line code forms lineName as "T" + code + "线" (code "3"
     * matches "T3线") and its up/down value equals direction. It is placed on the first row whose
     * main, sub1 or sub2 name, checked in that order, equals its current station. Arrive and Leave
     * are set as an exclusive pair, and several vehicles in one slot leave the last one's speed.
     */
    private void updateVehicleLocations(Bundle bundle) {
        if (bundle!=null){
            try {
                // Unchecked cast; a non-list value ends in the catch below, and the highlight
                // still runs afterwards.
                List<CarLocation> locations = (List<CarLocation>) bundle.getSerializable("location");
                if(locations!=null){
                    AppLog.logTrace("LineInfoActivity","清空所有实时车辆信息");
                    // All six flags go to "0" first so that a vehicle that has moved on leaves no
                    // stale marker; this happens only when a list was received.
                    for(LineMap lineMap:lineMaps){
                        lineMap.getStationInfo().put("mainArrive","0");
                        lineMap.getStationInfo().put("mainLeave","0");
                        lineMap.getStationInfo().put("sub1Arrive","0");
                        lineMap.getStationInfo().put("sub1Leave","0");
                        lineMap.getStationInfo().put("sub2Arrive","0");
                        lineMap.getStationInfo().put("sub2Leave","0");
                    }

                    AppLog.logTrace("LineInfoActivity","遍历所有实时车辆信息");
                    // 循环车辆位置
                    for(CarLocation location : locations){
                        // 存到数据中心
                        DataCache.getInstance().put("LineInfoActivity",location);
                        // 所属线路
                        AppLog.logTrace("LineInfoActivity","判断线路名是否一致 lineName:"+lineName+" location.getLineCode:"+location.getLineCode());
                        if(lineName.equals("T"+location.getLineCode() + "线")){
                            AppLog.logTrace("LineInfoActivity","线路名一致 判断上下行标识是否一致 isUp:"+direction+"  location.getIsUpDown:"+location.getIsUpDown());
                            if(direction.equals(location.getIsUpDown())){
                                AppLog.logTrace("LineInfoActivity","上下行一致 ");
                                for(LineMap lineMap:lineMaps) {
                                    AppLog.logInfo("LineInfoActivity","遍历所有站点 找到当前站点名:"+location.getCurrent());
                                    if ( location.getCurrent().equals(lineMap.getStationInfo().get("mainName"))) {//当前车所在的站点与站点名一致
                                        AppLog.logTrace("LineInfoActivity","主线站点:"+lineMap.getStationInfo().get("mainName"));

                                        lineMap.getStationInfo().put("mainSpeed", location.getSpeed() + "");
                                        if (location.isAtStation()) { //到站
                                            lineMap.getStationInfo().put("mainArrive", "1");
                                            lineMap.getStationInfo().put("mainLeave", "0");
                                            AppLog.logTrace("LineInfoActivity","车辆到站");
                                        } else {
                                            lineMap.getStationInfo().put("mainArrive", "0");
                                            lineMap.getStationInfo().put("mainLeave", "1");
                                            AppLog.logTrace("LineInfoActivity","车辆未到站");
                                        }
                                        break;
                                    }else if(location.getCurrent().equals(lineMap.getStationInfo().get("sub1Name"))){
                                        AppLog.logTrace("LineInfoActivity","上支线站点:"+lineMap.getStationInfo().get("sub1Name"));
                                        lineMap.getStationInfo().put("sub1Speed",location.getSpeed()+"");
                                        if(location.isAtStation()){
                                            lineMap.getStationInfo().put("sub1Arrive","1");
                                            lineMap.getStationInfo().put("sub1Leave","0");
                                            AppLog.logTrace("LineInfoActivity","车辆到站");
                                        }else {
                                            lineMap.getStationInfo().put("sub1Arrive","0");
                                            lineMap.getStationInfo().put("sub1Leave","1");
                                            AppLog.logTrace("LineInfoActivity","车辆未到站");
                                        }
                                        break;
                                    }else if(location.getCurrent().equals(lineMap.getStationInfo().get("sub2Name"))){
                                        AppLog.logTrace("LineInfoActivity","下支线站点:"+lineMap.getStationInfo().get("sub2Name"));
                                        lineMap.getStationInfo().put("sub2Speed",location.getSpeed()+"");
                                        if(location.isAtStation()){
                                            lineMap.getStationInfo().put("sub2Arrive","1");
                                            lineMap.getStationInfo().put("sub2Leave","0");
                                            AppLog.logTrace("LineInfoActivity","车辆到站");
                                        }else {
                                            lineMap.getStationInfo().put("sub2Arrive","0");
                                            lineMap.getStationInfo().put("sub2Leave","1");
                                            AppLog.logTrace("LineInfoActivity","车辆未到站");
                                        }
                                        break;
                                    }
                                }

                            }
                        }
                    }

                    // Redraws the strip from the rewritten maps.
                    lineMapAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                AppLog.logError("LineInfoActivity","onGetRouteStatusSuccess Failed:"+e.toString());
            }

        }
        // Runs even when the Bundle was null or parsing failed.
        highlightSelectedStation();
    }

    /**
     * Re-selects the tapped station by name, using the same main, sub1, sub2 precedence as
     * elsewhere. If nothing has been tapped yet, it highlights the start station instead.
     */
    private void highlightSelectedStation(){
        if (lineMapAdapter==null){
            lineMapAdapter = new LineMapAdapter(lineMaps,stationClickHandler);
            recyclerViewLine.setAdapter(lineMapAdapter);
        }
        if(!StringUtil.isEmpty(selectedStation)){
            for(LineMap lineMap : lineMaps){
                if(selectedStation.equals(lineMap.getStationInfo().get("mainName"))){
                    lineMapAdapter.selectStation("mainName",lineMap.getStationInfo(),"mainSelected","mainSeq");
                    break;
                }else if(selectedStation.equals(lineMap.getStationInfo().get("sub1Name"))){
                    lineMapAdapter.selectStation("sub1Name",lineMap.getStationInfo(),"sub1Selected","sub1Seq");
                    break;
                }else if(selectedStation.equals(lineMap.getStationInfo().get("sub2Name"))){
                    lineMapAdapter.selectStation("sub2Name",lineMap.getStationInfo(),"sub2Selected","sub2Seq");
                    break;
                }
            }
        }else{
            if( StringUtil.isEmpty(selectedStation)){
                highlightStartStation();
            }
        }
    }

    /**
     * RefreshTask runs on the scheduler's thread and only posts here, so each vehicle request
     * starts on the main thread, where this Handler was created.
     */
    @SuppressLint("HandlerLeak")
    Handler locationRequestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestVehicleLocation();
        }
    };

    /**
     * The null guard keeps repeated onResume calls from starting a second schedule; onStop clears
     * the field so the next resume starts a new one.
     */
    private void startPeriodicRefresh(){
        if( scheduler == null){
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first request goes out at once, then 10 seconds after each run ends. Each run
            // only posts a message, so requests come about every 10 seconds.
            scheduler.scheduleWithFixedDelay(new RefreshTask(),0,10, TimeUnit.SECONDS);
        }
    }

    private class  RefreshTask implements Runnable{
        @Override
        public void run() {
            locationRequestHandler.sendEmptyMessage(0);
        }
    }



    /**
     * Errors while switching direction are logged rather than propagated.
     */
    @OnClick({R.id.back, R.id.tt_exchange})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tt_exchange:
                try
                {exchangeDirection();}catch (Exception e){
                    AppLog.logError("LineInfoActivity","换向时发生错误 "+e.toString());
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Switches to the opposite direction without reloading. It flips direction, swaps the end
     * labels, drops all vehicle flags and selections, reverses the rows in place and rebuilds both
     * adapters. It then re-highlights the kept selectedStation and requests vehicle positions at
     * once instead of waiting for the next 10-second tick.
     */
    private void exchangeDirection() {
        if("up".equals(this.direction)){
            this.direction ="down";
        }else{
            this.direction ="up";
        }

        String tempStation = startStation;
        startStation = endStation;
        endStation = tempStation;
        ttStart.setText(startStation);
        ttEnd.setText(endStation);
        // Flags are removed rather than set to "0"; the "1".equals checks elsewhere treat a
        // missing key as not set.
        for(LineMap lineMap:lineMaps){
            if(lineMap.getStationInfo().get("mainArrive")!=null)
                lineMap.getStationInfo().remove("mainArrive");
            if(lineMap.getStationInfo().get("mainLeave")!=null)
                lineMap.getStationInfo().remove("mainLeave");
            if(lineMap.getStationInfo().get("sub1Arrive")!=null)
                lineMap.getStationInfo().remove("sub1Arrive");
            if(lineMap.getStationInfo().get("sub1Leave")!=null)
                lineMap.getStationInfo().remove("sub1Leave");
            if(lineMap.getStationInfo().get("sub2Arrive")!=null)
                lineMap.getStationInfo().remove("sub2Arrive");
            if(lineMap.getStationInfo().get("sub2Leave")!=null)
                lineMap.getStationInfo().remove("sub2Leave");
        }
        for(LineMap lineMap:lineMaps){
            lineMap.getStationInfo().put("mainSelected","0");
            lineMap.getStationInfo().put("sub1Selected","0");
            lineMap.getStationInfo().put("sub2Selected","0");
        }
        // Reversal changes which row follows which, so each row's nextMultiple is recomputed from
        // the row now after it. The loop stops before the last row, which has no successor.
        Collections.reverse(lineMaps);
        for(int i =0;i<lineMaps.size()-1;i++){
             if(lineMaps.get(i+1).isCurrentMultiple()){
                 lineMaps.get(i).setNextMultiple(true);
             }else{
                 lineMaps.get(i).setNextMultiple(false);
            }
        }
        // The old estimate belonged to the other direction, so the panel resets to "--".
        farAways = new ArrayList<>();
        farAway = new FarAway("--","--");
        farAways.add(farAway);
        farAdapter = new FarAdapter(farAways);
        recyclerView.setAdapter(farAdapter);
        lineMapAdapter = new LineMapAdapter(lineMaps,stationClickHandler);
        recyclerViewLine.setAdapter(lineMapAdapter);
        highlightSelectedStation();
        requestVehicleLocation();
    }


    /**
     * On Android 6.0 and later, requests whichever of coarse and fine location is not yet granted,
     * using request code 9. When both are granted, or on older versions, location starts at once.
     */
    private void checkLocationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if ( checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    if (permissions == null) {
                        permissions = new ArrayList<>();
                    }
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if ( checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    if (permissions == null) {
                        permissions = new ArrayList<>();
                    }
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions!=null) {
                String[] permissionsArray = new String[permissions.size()];
                permissions.toArray(permissionsArray);
                this.requestPermissions(permissionsArray, 9);
            }else{
                startLocation();
            }
        }else{
            startLocation();
        }
    }

    /**
     * Location is started whether or not every permission was granted. A denial only adds a toast,
     * and the AMap result then decides what onLocationChanged does.
     */
    private void onPermissionResult(int requestCode, int[] grantResults) {
        for (int results: grantResults
                ) {
            if(results!= PackageManager.PERMISSION_GRANTED){
                Toast.makeText(LineInfoActivity.this, R.string.error_location,Toast.LENGTH_LONG).show();
                startLocation();
                return;
            }
        }
        startLocation();
    }

    //在6.0以上手机需要开启动态权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // 9 matches the code passed to requestPermissions in checkLocationPermission.
            case 9:
                onPermissionResult(requestCode,grantResults);
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The reply arrives at vehicleHandler.
     */
    private void requestVehicleLocation() {
        AppLog.logDebug("LineInfoActivity","获取车辆位置信息");
        LocationBusiness.requestLocations(this,vehicleHandler);
    }

    /**
     * The refresh starts on every resume and is stopped in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPeriodicRefresh();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(scheduler!=null){
            // A shut-down executor cannot be reused, so the field is nulled and
            // startPeriodicRefresh builds a new one.
            scheduler.shutdown();
            scheduler = null;
        }
        if(locationClient!=null)
            locationClient.stopLocation();
    }

    /**
     * Retries building the client if the first attempt threw, and returns without starting if it
     * throws again. Options are applied before each start; with once-location set, each call
     * yields one fix in onLocationChanged.
     */
    private void startLocation(){
        if(locationClient==null){
            initLocationClient();
        }
        if(locationClient==null){
            return;
        }
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    //初始化定位
    private void initLocationClient() {
        //初始化client
        try {
            // When the constructor throws, locationClient stays null and locationOption is not
            // built; startLocation checks for that.
            locationClient = new AMapLocationClient(this.getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        //设置定位监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        //单次定位时取最新的定位结果
        locationOption.setOnceLocationLatest(true);
    }

    /**
     * A successful fix picks the nearest station. A null result or a non-zero error code passes
     * -1.0 for both coordinates, which makes findNearestStation fall back to initStations, and
     * shows a toast.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if(aMapLocation!=null){

            if(aMapLocation.getErrorCode()==0){
                try {

                    Double userLon = aMapLocation.getLongitude();
                    Double userLat = aMapLocation.getLatitude();
                    AppLog.logDebug("LineInfoActivity", "经度：" + userLon + "  纬度：" + userLat);
                    findNearestStation(userLon, userLat);

                }catch (Exception e){
                    Log.e("LineInfoActivity","计算最近站点时出错 "+e.toString());
                }
            }else{
                findNearestStation(-1.0 , -1.0);
                ToastUtil.show(LineInfoActivity.this,"获取位置信息失败",2000);
                AppLog.logError("TAG","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"+ aMapLocation.getErrorInfo());
            }
        }else{
            findNearestStation(-1.0 , -1.0);
            ToastUtil.show(LineInfoActivity.this,"获取位置信息失败(-1)",2000);
        }

    }

    /**
     * Picks the station of lineName nearest the user across every subsection of the cached station
     * lines, then selects its row with main, sub1, sub2 precedence and shows its name. A userDis
     * of -1 marks that nothing has been measured yet, and on ties the first station seen is kept.
     * selectedStation is left unchanged here.
     */
    private void findNearestStation(Double userLon, Double userLat) {
        // -1.0 in either coordinate is the failure marker from onLocationChanged. The Double is
        // unboxed, so this is a numeric comparison. initStations reloads the rows and end labels.
        if(userLon == -1.0 || userLat == -1.0){//如果获取位置信息异常 按第一个站点算
            initStations();
        }else{
            String userStation = "";
            double userDis = -1;
            List<StationLineResp> stationLineRespList = HomePrefs.getStationLines(this);
            for(StationLineResp stationLineResp: stationLineRespList){
                if(!lineName.equals(stationLineResp.getLineName())){
                    continue;
                }
                for (SubSection subSection : stationLineResp.getSubsectionInfo()) {
                    for (SiteList site : subSection.getStationList()) {
                        double dis = GeoUtil.getDistance(userLon, userLat, site.getSTATION_LONGITUDE(), site.getSTATION_LATITUDE());
                        AppLog.logTrace("LineInfoActivity","距离 "+site.getSTAION_NAME() + dis +"米  经度:"+site.getSTATION_LATITUDE()+"  纬度:"+site.getSTATION_LONGITUDE());
                        if(userDis ==-1  || dis < userDis){
                            userDis = dis;
                            userStation = site.getSTAION_NAME();
                            AppLog.logInfo("Station","userDis:"+userDis+"  userStation:"+userStation);
                        }

                    }

                }
            }
            // Nothing was measured, for example when there is no cached entry for this line, so
            // the start station is highlighted instead.
            if(userDis != -1 ){//找到了最近的站点
                if (lineMapAdapter==null){
                    lineMapAdapter = new LineMapAdapter(lineMaps,stationClickHandler);
                    recyclerViewLine.setAdapter(lineMapAdapter);
                }
                for(final LineMap lineMap : lineMaps){
                    if(userStation.equals(lineMap.getStationInfo().get("mainName"))){
                        lineMapAdapter.selectStation("mainName",lineMap.getStationInfo(),"mainSelected","mainSeq");
                        break;
                    }else if(userStation.equals(lineMap.getStationInfo().get("sub1Name"))){
                        lineMapAdapter.selectStation("sub1Name",lineMap.getStationInfo(),"sub1Selected","sub1Seq");
                        break;
                    }else if(userStation.equals(lineMap.getStationInfo().get("sub2Name"))){
                        lineMapAdapter.selectStation("sub2Name",lineMap.getStationInfo(),"sub2Selected","sub2Seq");
                        break;
                    }
                }
                // The label is set even when no row carries that name.
                ttCurrent.setText("当前车站：" +userStation);
            }else{
                AppLog.logDebug("Station","没找到最近的站点  设置第一个站点为选中站点");
                highlightStartStation();
            }
        }
    }
}

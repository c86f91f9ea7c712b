/*
 * Shows one bus line's stations for one direction, with live bus positions, the estimated time and
 * distance to a chosen station, rotating notices and a favourite toggle. onCreate reads the line
 * from the intent and asks for the stations, and onLineStations then keeps both directions,
 * filters and sorts the current one, builds the adapter, and starts the notice timer, a bus-info
 * request and a location fix. The location result picks the nearest station, and each onBusInfos
 * marks the stations that have a bus; both then recompute the estimate from the shared
 * stationList, upDown and currentLabelIndex. While the screen is resumed, bus info is refreshed
 * every 10 seconds; background timers only post handler messages, so the UI work runs on the main
 * thread.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.suining.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.suining.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.View.Adapter.BusLineAdapter;
import bus.suining.systech.com.gj.callback.BusInfoCallback;
import bus.suining.systech.com.gj.callback.LineStationCallback;
import bus.suining.systech.com.gj.business.BusInfoPresenter;
import bus.suining.systech.com.gj.business.LineStationSearchBusiness;
import bus.suining.systech.com.gj.dao.CollectDao;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.GeoUtil;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.suining.bus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RouteInfoActivity extends BaseAcitivty implements LineStationCallback, AMapLocationListener, BusInfoCallback {

    @BindView(R.id.line_name)
    TextView ttLineName;

    @BindView(R.id.tt_start)
    TextView ttStart;

    @BindView(R.id.tt_end)
    TextView ttEnd;

    @BindView(R.id.rc_line)
    RecyclerView rcLine;

    @BindView(R.id.tt_current)
    TextView ttCurrent;

    @BindView(R.id.tt_price_start_end)
    TextView ttPSE;

    @BindView(R.id.tt_collection)
    TextView ttCollection;

    @BindView(R.id.tt_time)
    TextView ttTime;

    @BindView(R.id.tt_far_dis)
    TextView ttFarDis;

    @BindView(R.id.tt_notice)
    TextView ttNotice;

    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    private static final String TAG = "RouteInfoActivity";
    private CollectDao collectionDao;

    private String lineName;
    /**
     * Direction being shown, read from the "isUpDown" extra (default 0); switchDirection flips it
     * between 0 and 1, and it also keys the favourite record.
     */
    private int upDown;
    private String lineNo;
    private String destination;

    private LineStationSearchBusiness lineStationPresenter;


    private BusLineAdapter lineAdapter;

    /**
     * Stations of the current direction, sorted so the station with label i sits at index i-1; the
     * adapter, the distance estimate and bus marking all read this list.
     */
    private List<LineStationSearchResp> stationList = new ArrayList<LineStationSearchResp>();

    private ScheduledExecutorService refreshExecutor;

    /**
     * Name of the station the user or the location picked, used by switchDirection to keep the
     * same stop selected in the other direction.
     */
    private String currentStationName = "";
    private BusInfoPresenter busInfoPresenter;

    public AMapLocationClient locationClient = null;

    public AMapLocationClientOption locationOption = null;

    /**
     * One-based label number of the selected station; calculateDistance treats stations with a
     * lower label as lying before it.
     */
    private int currentLabelIndex = 1;

    // 公告
    private ScheduledExecutorService noticeExecutor;

    private List<LineNotice> noticeList = new ArrayList<>();

    /**
     * Index of the notice that showNextNotice displays next; it wraps back to 0 after the last
     * notice.
     */
    private int noticeIndex = 0;

    /**
     * Time, content and title of the notice on screen, kept so a tap on ll_notice can pass them to
     * BusNoticeActivity.
     */
    private String noticeTime = "";
    private String noticeContent = "";
    private String noticeTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rote_info);
        // Runs before the line data is read, so a location fix can arrive before stations exist;
        // locateNearestStation then returns early, and onLineStations starts locating again once
        // the stations are loaded.
        checkLocationPermission();
        try {
            //  初始化线路信息
            initLineInfo();
            // The response comes back through onLineStations or onSearchError.
            requestLineStations();
        } catch (Exception e) {
            AppLog.logError(TAG, "onCreate " + e.toString());
        }
    }

    private void initLineInfo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcLine.setLayoutManager(linearLayoutManager);
        Intent intent = getIntent();
        this.lineName = intent.getStringExtra("lineName");
        // Both the intent's "isUpDown" value and the direction later flipped by switchDirection
        // are compared with each station's getIsUpDown.
        this.upDown = intent.getIntExtra("isUpDown", 0);
        this.lineNo = intent.getStringExtra("lineNo");
        this.destination = intent.getStringExtra("destination");
        ttLineName.setText(lineName);
    }

    /**
     * 更新收藏按钮
     */

    private void updateCollectionButton() {
        // The DAO is created lazily, here or in toggleCollection, whichever runs first.
        if (collectionDao == null) {
            collectionDao = new CollectDao(this);
        }

        // A favourite is looked up by line name, direction as a string and the user's phone
        // number, so each direction is a separate favourite.
        BusCollection collection = collectionDao.query2(lineName, upDown + "", UserPrefs.getPhoneNumber(this));
        if (collection != null) {
            ttCollection.setText("取消收藏");
        } else {
            ttCollection.setText("收藏");
        }
    }

    private void initLocationClient(){
        try{
            // If the client cannot be built, locationClient stays null and startLocating gives up
            // without locating.
            locationClient = new AMapLocationClient(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // 异步获取定位结果
        locationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        locationOption.setOnceLocation(true);
        // 单次定位时取最新的定位结果
        locationOption.setOnceLocationLatest(true);
    }

    /**
     * 定位最近站点
     */

    private void locateNearestStation(Double latitude, Double longtitude) {

        double userDis = -1;
        String userStation = "";

        // Nothing can be matched until onLineStations has filled the list.
        if (stationList.size() < 1) {
            AppLog.logDebug(TAG, "找不到最近站点  data.size<1");
            return;
        }

        // A latitude of -1 is the failure value passed by onLocationChanged and switchDirection;
        // in that case the first station is chosen with distance 0.
        double userLat = latitude;

        // 定位失败，默认起点站
        if (userLat == -1) {
            userDis = 0;
            userStation = stationList.get(0).getStationName();
        } else {
            double userLng = longtitude;
            // Keeps the station with the smallest distance; -1 means nothing is set yet, so the
            // first station always seeds the minimum. GeoUtil.getDistance is called with longitude
            // before latitude for both points.
            for (LineStationSearchResp resp : stationList) {
                double tmpDis = GeoUtil.getDistance(userLng, userLat, resp.getLng(), resp.getLat());
                AppLog.logDebug(TAG, "距离站点的距离：" + tmpDis);
                if (userDis == -1 || tmpDis < userDis) {
                    userDis = tmpDis;
                    userStation = resp.getStationName();
                    AppLog.logInfo("Station", "userDis:" + userDis + "  userStation:" + userStation);
                }
            }
        }

        // Selection is by name, so it marks the list entry whose name equals the chosen one, and
        // its label becomes currentLabelIndex.
        if (userDis != -1) {
            for (LineStationSearchResp resp : stationList) {
                if (userStation.equals(resp.getStationName())) {
                    resp.setSelected(true);
                    ttCurrent.setText("当前车站:" + resp.getStationName());
                    currentStationName = resp.getStationName();
                    currentLabelIndex = Integer.parseInt(resp.getLabelNo());
                } else {
                    resp.setSelected(false);
                }
            }
        } else {
            currentLabelIndex = 1;
            for (int i = 0; i < stationList.size() - 1; i++) {
                if (i == 0) {
                    stationList.get(0).setSelected(true);
                } else {
                    stationList.get(i).setSelected(false);
                }

            }

        }
        // After the selection changes, the list is redrawn and the arrival estimate is recomputed
        // for the new station.
        lineAdapter.notifyDataSetChanged();
        calculateDistance();
    }

    /**
     * The null check makes this idempotent: a repeated station response reuses the running timer.
     * The first tick is immediate and then every 5 seconds, each posting to noticeHandler.
     */
    private void startNoticeTimer() {
        if (noticeExecutor == null) {
            noticeExecutor = Executors.newSingleThreadScheduledExecutor();
            noticeExecutor.scheduleWithFixedDelay(new NoticeTask(), 0, 5, TimeUnit.SECONDS);
        }

    }

    @Override
    public void onSearchError(String errMsg) {
        ToastUtil.show(this, errMsg, 2000);
    }

    /**
     * 排序
     */
    private void sortStationsByLabel() {

        // Rebuilds the list in label order: for each label 1..size it takes the first station
        // whose label string equals that number and whose direction matches upDown. For labels
        // "3","1","2" the result is 1,2,3; a label above the list size, a duplicate label or a
        // label such as "01" is dropped.
        List<LineStationSearchResp> tmpStationList = new ArrayList<>();

        for (int i = 1; i <= stationList.size(); i++) {
            for (int j = 0; j < stationList.size(); j++) {
                if ((i + "").equals(stationList.get(j).getLabelNo()) && upDown == stationList.get(j).getIsUpDown()) {
                    AppLog.logDebug(TAG, "站点排序 label:" + stationList.get(j).getLabelNo() + " isUpDown:" + stationList.get(j).getIsUpDown());
                    tmpStationList.add(stationList.get(j));
                    break;
                }

            }

        }
        stationList.clear();
        stationList.addAll(tmpStationList);

        // Headers are only set when at least one station survives sorting.
        if (stationList.size() < 1) {
            return;
        }

        // 设置起点和终点名称
        ttStart.setText(stationList.get(0).getStationName());
        ttEnd.setText(stationList.get(stationList.size() - 1).getStationName());

        // 设置首末班车时间
        ttPSE.setText("首" + stationList.get(0).getFirstTime() + "·末" + stationList.get(0).getLastTime());

    }

    private void showNextNotice() {

        // With no notices the banner is hidden and the stored values are cleared, so a tap would
        // open BusNoticeActivity with empty strings.
        if (noticeList == null || noticeList.size() < 1) {

            llNotice.setVisibility(View.GONE);

            // 这里来保存当前显示公告的内容
            noticeTime = "";
            noticeContent = "";
            noticeTitle = "";

            noticeIndex = 0;

        } else {
            llNotice.setVisibility(View.VISIBLE);

            // A failure while reading a notice is only logged; the index still advances below.
            try {
                // 这里来保存当前显示公告的内容
                noticeTime = noticeList.get(noticeIndex).getCreateTime();
                noticeContent = noticeList.get(noticeIndex).getMsg();
                noticeTitle = noticeList.get(noticeIndex).getTitle();

                ttNotice.setText(noticeList.get(noticeIndex).getTitle());
            } catch (Exception e) {
                AppLog.logError(TAG, "在设置通知标题时出错：" + e.toString());
            }
            // Round-robin over the list: with three notices the index goes 0,1,2,0 and so on, one
            // step per 5-second tick.
            if (noticeIndex >= noticeList.size() - 1) {
                noticeIndex = 0;
            } else {
                noticeIndex++;
            }
        }

    }

    private class NoticeTask implements Runnable {
        @Override
        public void run() {
            // Runs on the executor's thread, so it only posts message 12 and lets noticeHandler
            // change the views on the main thread.
            noticeHandler.sendEmptyMessage(12);
        }
    }


    @SuppressLint("HandlerLeak")
    Handler busRefreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            requestBusInfo();
        }
    };

    /**
     * Started from onResume and shut down and cleared in onStop, so polling runs only while the
     * screen is visible and restarts on the next resume. The first request fires right away and
     * then every 10 seconds.
     */
    private void startBusRefreshTimer() {
        if (refreshExecutor == null) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
            refreshExecutor.scheduleWithFixedDelay(new BusRefreshTask(), 0, 10, TimeUnit.SECONDS);
        }
    }

    private class BusRefreshTask implements Runnable {

        @Override
        public void run() {
            busRefreshHandler.sendEmptyMessage(0);
        }
    }

    private List<LineStationSearchResp> allStations = new ArrayList<>();

    private void switchDirection() {

        List<LineStationSearchResp> tmpStationList = new ArrayList<>();
        // Starts from the full two-direction list kept by onLineStations rather than from the
        // current stationList.
        tmpStationList.addAll(allStations);

        if (tmpStationList.size() < 1) {
            ToastUtil.show(this, "暂无数据", Toast.LENGTH_SHORT);
            return;
        }

        // 切换方向
        if (upDown == 0) {
            // Toggles the direction before filtering, so the stations kept are those of the new
            // direction.
            upDown = 1;
        } else {
            upDown = 0;
        }

        for (int i = 0; i < tmpStationList.size(); i++) {
            if (tmpStationList.get(i).getIsUpDown() != upDown) {
                tmpStationList.remove(i);
            }
        }

        stationList.clear();
        stationList.addAll(tmpStationList);

        // Sorting also drops any station whose direction differs from the new upDown.
        sortStationsByLabel();

        // Keeps the same stop selected if a station with that name exists in the new direction;
        // since tmpStationList holds the same objects as stationList, setSelected here marks the
        // displayed entries.
        if (!StringUtil.isEmpty(currentStationName)) {
            boolean foundCurrent = false;
            for (LineStationSearchResp resp : tmpStationList) {
                if (resp.getStationName().equals(currentStationName) && resp.getIsUpDown() == upDown) {
                    // 找到用户选中的当前站
                    currentLabelIndex = Integer.parseInt(resp.getLabelNo());
                    resp.setSelected(true);
                    foundCurrent = true;
                } else {
                    resp.setSelected(false);
                }
            }

            if (!foundCurrent) {

                // Passing -1 uses the fallback path and selects the first station of the new
                // direction.
                locateNearestStation(-1.0, -1.0);
            }
        } else {
            locateNearestStation(-1.0, -1.0);
        }

        lineAdapter.notifyDataSetChanged();

        // 请求车辆信息
        requestBusInfo();

        // 更改收藏按钮
        updateCollectionButton();

    }

    /**
     * 检测定位权限
     */

    private void checkLocationPermission() {
        // Runtime permission checks only exist from API 23; older versions hold the permissions
        // from install and locate at once.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = null;
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList = new ArrayList<>();
                mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (mPermissionList == null) {
                    mPermissionList = new ArrayList<>();
                }
                mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (mPermissionList != null) {
                String[] permissions = new String[mPermissionList.size()];
                mPermissionList.toArray(permissions);
                // The answer comes back in onRequestPermissionsResult with request code 9.
                requestPermissions(permissions, 9);
            } else {
                startLocating();
            }
        } else {
            startLocating();
        }
    }

    @OnClick({R.id.back, R.id.tt_exchange, R.id.ll_notice, R.id.tt_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_exchange:
                try {
                    // Any exception while switching is logged instead of crashing the screen.
                    switchDirection();
                } catch (Exception e) {
                    AppLog.logError(TAG, "换向错误" + e.toString());
                }
                break;
            case R.id.ll_notice:
                Intent intent = new Intent(this, BusNoticeActivity.class);
                // Forwards the notice that showNextNotice last put on screen.
                intent.putExtra("time", noticeTime);
                intent.putExtra("content", noticeContent);
                intent.putExtra("title", noticeTitle);
                startActivity(intent);
                break;
            case R.id.tt_collection:
                toggleCollection();
                break;

            default:
                break;

        }

    }

    /**
     * 点击收藏按钮 收藏功能 添加收藏或者取消收藏
     */
    private void toggleCollection() {
        if (collectionDao == null) {
            collectionDao = new CollectDao(this);
        }
        // Same lookup as updateCollectionButton: no record means add a favourite, an existing one
        // means remove it.
        BusCollection collection = collectionDao.query2(lineName, upDown + "", UserPrefs.getPhoneNumber(this));
        if (collection == null) {
            AppLog.logDebug(TAG, "没有收藏该线路  收藏");
            collection = new BusCollection();
            collection.setLineName(lineName);
            collection.setLineNo(lineNo);
            collection.setIsUpDown(upDown + "");
            // The destination is the shown terminus; if the header is still empty, for example
            // before stations load, the intent's destination is used.
            if ("".equals(ttEnd.getText().toString().trim())) {
                collection.setDestination(destination);
            } else {
                collection.setDestination(ttEnd.getText().toString());
            }
            collection.setPhoneNo(UserPrefs.getPhoneNumber(this));
            if (collectionDao.insert(collection)) {
                ttCollection.setText("取消收藏");
            } else {
                ToastUtil.show(RouteInfoActivity.this, "收藏失败,请重试", Toast.LENGTH_SHORT);
            }
        } else {
            AppLog.logDebug(TAG, "已收藏该线路  取消收藏");
            // The button text changes only when the DAO reports success; otherwise a retry toast
            // is shown and the text stays as it was.
            if (collectionDao.delete2(lineName, upDown + "", UserPrefs.getPhoneNumber(this))) {
                ttCollection.setText("收藏");
            } else {
                ToastUtil.show(RouteInfoActivity.this, "取消收藏失败,请重试", Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * 计算距离
     */
    private void calculateDistance() {
        // 车辆距离最近站点距离
        double carDis = 0;
        // 车辆距离选中站点距离（由于车辆离站，需要计算离车站点的距离，并加上）
        double stationDis = 0;
        // 区间内距离用户选中的站点的距离
        double distance = 0;            // 单位m

        // Set once a station before the selected one is found with a bus; from then on far counts
        // stops up to the selected station.
        boolean isAgo = false;

        int far = 0;

        AppLog.logDebug(TAG, "计算距离 index = " + currentLabelIndex);

        DecimalFormat fnum = new DecimalFormat("0.0");

        // 查询站点
        for (int i = 0; i <= stationList.size() - 1; i++) {
            LineStationSearchResp resp = stationList.get(i);

            if (Integer.parseInt(resp.getLabelNo()) < currentLabelIndex) {
                if (upDown == resp.getIsUpDown()) {
                    if (resp.isArrived()) {
                        AppLog.logDebug(TAG, "车辆到站:" + resp.getStationName());
                        AppLog.logDebug(TAG, "Label=" + Integer.parseInt(resp.getLabelNo()) + " index=" + currentLabelIndex);
                        // 离开站点
                        if (resp.isLeaveStation()) {

                            // A bus that has left the last station has no next stop, so its own
                            // station's distance is used with no gap added.
                            if ((i + 1) > stationList.size() - 1) {
                                carDis = resp.getDistance();
                                stationDis = 0;
                                AppLog.logDebug(TAG, "车辆离站2: carDis:" + carDis + " stationDis:" + stationDis);
                            } else {
                                // A bus that left station i is between i and i+1: carDis is the
                                // next stop's running distance and stationDis is the straight-line
                                // gap from the bus to that stop, added back below.
                                LineStationSearchResp nextResp = stationList.get(i + 1);
                                carDis = nextResp.getDistance();
                                stationDis = GeoUtil.getDistance(resp.getCarLng(), resp.getCarLat(),
                                        nextResp.getLng(), nextResp.getLat());
                                AppLog.logDebug(TAG, "车辆离站: carDis:" + carDis + " stationDis:" + stationDis);
                            }

                        }
                        // 到达站点
                        else if (resp.isStation()) {
                            carDis = resp.getDistance();
                            stationDis = 0;
                            AppLog.logDebug(TAG, "车辆到站: carDis:" + carDis + " stationDis:" + stationDis);
                        }

                        // A later bus overrides an earlier one, so the estimate uses the bus
                        // closest to the selected station; resetting far restarts the count from
                        // that bus.
                        isAgo = true;
                        far = 0;
                    }

                    // Counts this station and each later one before the selection. Example:
                    // selected label 5 and a bus at label 2 give far 1, 2, 3 for labels 2, 3 and
                    // 4, so 3 stops.
                    if (isAgo) {
                        far += 1;
                    }
                }

            } else {
                // The first station at or past the selected label supplies the selected station's
                // running distance, and the walk stops there.
                distance = resp.getDistance();
                AppLog.logDebug(TAG, "用户选中: carDis:" + distance);
                break;
            }
        }

        // 用户选中站点的距离
        double selectDis = distance;
        // Example: selected station at 3000 m, bus left a stop and the next stop is at 1800 m with
        // a 200 m gap, so 3000 - 1800 + 200 = 1400 m.
        distance = distance - carDis + stationDis;

        AppLog.logDebug(TAG, "距离计算结果" + distance + " select:" + selectDis + " carDis:" + carDis + " stationDis:" + stationDis);

        boolean isCarToCurrentStation = false;
        // Checks whether a bus is standing at the selected station itself, which overrides the
        // estimate with "arrived".
        for (int i = 0; i <= stationList.size() - 1; i++) {
            LineStationSearchResp resp = stationList.get(i);
            // A station with the selected label but the other direction ends the search without a
            // match.
            if (Integer.parseInt(resp.getLabelNo()) == currentLabelIndex) {
                if (upDown == resp.getIsUpDown()) {
                    if (resp.isArrived() && resp.isStation()) {
                        isCarToCurrentStation = true;
                        break;
                    }
                } else {
                    break;
                }

            }
        }

        if (isCarToCurrentStation) {

            ttTime.setText("0");
            ttFarDis.setText("已到站");

        } else {
            // No bus before the selection (far 0) or a zero distance shows placeholders instead of
            // a time.
            if (distance == 0 || far == 0) {
                ttTime.setText("--");
                ttFarDis.setText("--站/--km");
            } else {

                // 按25km/h（约6.94m/s）估算所需分钟数
                int time = (int) (distance / 6.944444444444445 / 60.0 + 0.5);
                // Rounds to the nearest minute at 25 km/h: 1400 m / 6.944 m/s = 201.6 s = 3.36
                // min, plus 0.5 gives 3. Anything under half a minute becomes 1 rather than 0.
                if (time == 0) {
                    time = 1;
                }
                ttTime.setText(time + "");
                // Shown in kilometres with one decimal, so 1400 m gives "1.4" and the text
                // "3站/1.4km".
                String distStr = fnum.format(distance / 1000);
                ttFarDis.setText(far + "站/" + distStr + "km");
            }
        }

        AppLog.logError(TAG, "far=" + far + " distance=" + distance);

    }

    /**
     * Turns the signed station value from bus info into a label number: -3 and 3 both give 3.
     */
    private int toAbsolute(int num) {
        return num < 0 ? Math.abs(num) : num;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9, the one used by checkLocationPermission, is handled here.
        if (requestCode == 9) {
            handlePermissionResult(requestCode, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // Any denied permission shows an error toast, yet locating is attempted anyway, the same
        // as when all are granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_location, Toast.LENGTH_LONG).show();
                startLocating();
                return;
            }
        }
        startLocating();
    }


    private void requestBusInfo(){
        // The presenter is created and attached once, then reused by every 10-second refresh;
        // results come back in onBusInfos or onError.
        if (busInfoPresenter == null) {
            busInfoPresenter = new BusInfoPresenter();
            busInfoPresenter.attachView(this);
        }
        AppLog.logDebug("RouteInfoActivity","lineNo = " + this.lineNo);
        busInfoPresenter.loadBusInfo(new BusInfoReq(this.lineNo));
    }

    private void requestLineStations() {
        // Created lazily and attached to this activity, which receives onLineStations and
        // onSearchError.
        if (lineStationPresenter == null) {
            lineStationPresenter = new LineStationSearchBusiness();
            lineStationPresenter.attachView(this);
        }
        LineStationSearchReq req = new LineStationSearchReq();
        req.setLineNo(lineNo);
        lineStationPresenter.searchLineStation(this, req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
        // Releases the location client; locationClient is null if initLocationClient failed.
        if(locationClient != null) {
            locationClient.onDestroy();
        }
        if (noticeExecutor != null) {
            noticeExecutor.shutdownNow();
            noticeExecutor = null;
        }
        // Drops notice messages already queued so showNextNotice does not run after the activity
        // is destroyed.
        noticeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLineStations(List<LineStationSearchResp> data, List<LineNotice> noticeList) {
        try {
            // A null result only shows a toast, but bus info and location are still requested
            // below.
            if (data != null) {
                AppLog.logDebug(TAG, "result:size before =" + data.size());
                if(data.size()<1){
                    ToastUtil.show(this,"暂无线路信息",2000);
                }

                // 公告
                this.noticeList.clear();

                // 获取公告
                if (noticeList != null) {
                    this.noticeList.addAll(noticeList);
                }
                // The notice rotation starts again from the first notice of the new list.
                noticeIndex = 0;
                // 开始滚动提醒
                startNoticeTimer();

                // Both directions are kept in allStations so switchDirection can rebuild the list
                // without a new request.
                allStations.clear();
                allStations.addAll(data);     // 全部站点

                // 只保留当前方向（上行或下行）的站点
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsUpDown() != upDown) {      // 比较方向
                        data.remove(i);
                    }
                }

                stationList.clear();
                stationList.addAll(data);       // 需要展示的站点
                // Sorting also drops stations of the other direction, since only entries whose
                // direction equals upDown are kept.
                sortStationsByLabel();          // 站点排序

                lineAdapter = new BusLineAdapter(stationList);
                lineAdapter.setListener((item, position, extra) -> {
                    ttCurrent.setText("当前车站:" + item);
                    currentStationName = item;
                    // The adapter reports a zero-based position, which maps to label position+1
                    // because sorting placed label i at index i-1.
                    currentLabelIndex = position + 1;
                    calculateDistance();
                });
                rcLine.setAdapter(lineAdapter);
            }else{
                ToastUtil.show(this,"暂无线路信息",2000);
            }
            // Bus positions and the user's location are requested only after the adapter exists,
            // since their results redraw the list.
            requestBusInfo();
            // 开始定位
            startLocating();

        } catch (Exception e) {
            AppLog.logError(TAG, e.toString());
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showNextNotice();
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onStop, which shuts the refresh executor down and clears it.
        startBusRefreshTimer();
        // Refreshed on every resume so the label matches the stored state when the user comes
        // back.
        updateCollectionButton();
    }

    /**
     * 开始定位
     *
     */

    private void startLocating(){

        // The client is created on first use; if creation fails, no location is started.
        if(locationClient == null){
            initLocationClient();
            if(locationClient == null){
                return;
            }
        }

        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if(null != location){

            // An error code of 0 means a usable fix; the coordinates are matched against the
            // station list.
            if (location.getErrorCode() == 0) {

                try {
                    //解析定位结果
                    double latitudex = location.getLatitude();                  // 纬度
                    double longitudey = location.getLongitude();                // 经度

                    AppLog.logDebug(TAG,"经度："+ latitudex + "  纬度："+longitudey);

                    locateNearestStation(latitudex,longitudey);

                }catch (Exception e){
                    Log.e(TAG,"计算最近站点时出错 " + e.toString());
                }

            } else {
                // On a failed fix the -1 values select the first station so an estimate can still
                // be shown.
                locateNearestStation(-1.0,-1.0);
                ToastUtil.show(this, "获取位置信息失败",2000);
                // 定位失败时记录错误码和错误信息
                AppLog.logError("TAG","location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }else{
            locateNearestStation(-1.0,-1.0);
            ToastUtil.show(this, "获取位置信息失败(-1)",2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the field lets startBusRefreshTimer create a new executor on the next onResume.
        if (refreshExecutor != null) {
            refreshExecutor.shutdown();
            refreshExecutor = null;
        }

        if(null != locationClient){
            locationClient.stopLocation();
        }
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.show(this,errMsg,2000);
    }

    @Override
    public void onBusInfos(List<BusInfoResp> data) {
        // Clears every bus marker first so a bus that has moved on does not leave its old station
        // marked.
        for (LineStationSearchResp station : stationList) {
            station.setArrived(false);
            station.setStation(false);
            station.setArrived(false);
            station.setBusNo("");
        }

        if (data != null) {
            for (LineStationSearchResp resp : stationList) {

                for(int i=0; i<data.size(); i++){
                    BusInfoResp busInfo = data.get(i);
                    // A bus belongs to a station when its direction equals upDown and the absolute
                    // value of its station field equals the station's label string; only the first
                    // matching running bus is kept per station.
                    if(busInfo.getIsUpDown() == upDown &&
                            (""+toAbsolute(busInfo.getIsStation())).equals(resp.getLabelNo())){

                        if(1 == busInfo.getRunState()){             //运行车辆
                            DataCache.getInstance().put(TAG,busInfo);
                            //站点有车
                            resp.setArrived(true);
                            // 经纬度偏移
                            double[] latlng = GeoUtil.offsetCoordinate(busInfo.getLat(),busInfo.getLng());
                            // The position stored is the one returned by GeoUtil.offsetCoordinate,
                            // read as [latitude, longitude]; calculateDistance measures from it to
                            // the next stop.
                            resp.setCarLat(latlng[0]);      // 车辆位置
                            resp.setCarLng(latlng[1]);
                            resp.setBusType(busInfo.getBusType()+"");
                            resp.setBusNo(busInfo.getBusNo());
                            // A negative station value marks a bus that has left that station,
                            // zero or above a bus standing at it; calculateDistance picks the gap
                            // or at-stop case from these flags.
                            if (busInfo.getIsStation() < 0) {
                                resp.setStation(false);
                                resp.setLeaveStation(true);
                            } else {
                                // >=0  车辆在站点
                                resp.setStation(true);
                                resp.setLeaveStation(false);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // The adapter is null until the first station response, and bus info can arrive before
        // that.
        if (lineAdapter != null) {
            lineAdapter.notifyDataSetChanged();
        }

        // 计算距离
        calculateDistance();

    }
}

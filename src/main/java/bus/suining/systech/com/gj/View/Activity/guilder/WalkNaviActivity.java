/*
 * Runs walking navigation between two points passed in the launching Intent and shows it in an
 * AMapNaviView. onCreate reads both points and registers the activity as listener on the shared
 * AMapNavi instance. When the SDK reports readiness through onInitNaviSuccess, a walking route is
 * requested, and onCalculateRouteSuccess(int[]) then starts navigation. Cancelling in the navi
 * view finishes the activity. The view's lifecycle is forwarded from onResume, onPause and
 * onDestroy, and onDestroy also stops navigation and releases the instance. Most listener
 * callbacks are left empty.
 */
package bus.suining.systech.com.gj.View.Activity.guilder;

import android.content.Intent;
import android.os.Bundle;

import bus.suining.systech.com.gj.View.Activity.BaseAcitivty;

import butterknife.BindView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.suining.bus.R;

/**
 * 步行导航页
 */
public class WalkNaviActivity extends BaseAcitivty implements AMapNaviViewListener, AMapNaviListener {

    /**
     * Start and end of the walk, read from the start_point and end_point extras. onCreate finishes
     * the activity unless both are present, so every later use can count on them being non-null.
     */
    private LatLonPoint startPoint;
    /**
     * Shared navigation instance. It stays null when onCreate ends early, and onDestroy uses that
     * to decide whether to skip teardown.
     */
    private AMapNavi navi;
    private LatLonPoint endPoint;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;

    /**
     * Of the two route-success overloads, only this int[] one acts: it starts navigation as soon
     * as a route is reported, with no user input needed.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        navi.startNavi(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent, and the check below
            // catches that together with a null intent.
            startPoint = intent.getParcelableExtra("start_point");
            endPoint = intent.getParcelableExtra("end_point");
        }
        if (endPoint == null || startPoint == null) {
            // Finishing before setContentView leaves mAMapNaviView and navi unset, so the return
            // keeps the rest of onCreate from touching them.
            finish();
            return;
        }

        setContentView(R.layout.activity_walk_navi_guild);
        // mAMapNaviView is used straight after setContentView, so it must already be bound to
        // navi_view at this point, or this line throws NullPointerException. The view gets
        // onCreate with the saved state before the resume and pause forwarding below.
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.onCreate(savedInstanceState);
        navi = AMapNavi.getInstance(getApplicationContext());
        // Registering this activity is what starts the chain: initialisation success leads to the
        // route request, and route success leads to navigation.
        navi.addAMapNaviListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // navi is null only when onCreate returned early, and in that case the navi view was never
        // set up either.
        if (navi == null) {
            return;
        }
        mAMapNaviView.onDestroy();
        navi.stopNavi();
        // Navigation is stopped first, and only then is the shared instance released.
        AMapNavi.destroy();
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    @Override
    public void onCalculateRouteFailure(int error) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // Only startPoint is tested, but endPoint is safe too, because onCreate registers this
        // listener only after confirming that both are non-null.
        if (startPoint != null) {
            navi.calculateWalkRoute(new NaviLatLng(startPoint.getLatitude(), startPoint.getLongitude()),
                    new NaviLatLng(endPoint.getLatitude(), endPoint.getLongitude()));
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Cancelling in the navi view closes the page, which leads to onDestroy stopping
        // navigation.
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int showMode) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navi view needs the activity's resume and pause passed on to it, after the
        // superclass call.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }
}

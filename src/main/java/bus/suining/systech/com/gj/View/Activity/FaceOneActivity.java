/*
 * Entry screen for face capture. onCreate initialises the face SDK with a license. The scan button
 * first writes detection thresholds into the SDK's FaceConfig, then checks camera and
 * external-storage permissions. If both are already granted, or on Android below 6.0 where there
 * is no runtime check, it opens FaceLivenessExpActivity and finishes itself. Otherwise it requests
 * the missing ones with request code 9 and repeats the open-and-finish step from
 * onRequestPermissionsResult only if every requested permission was granted.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import bus.suining.systech.com.gj.prefs.UserPrefs;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class FaceOneActivity extends BaseAcitivty {

    /**
     * 请求权限
     */
    private void requestCameraPermission() {
        // Android 6.0 运行时动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stays null until a permission is found missing, so null afterwards means nothing
            // needs requesting.
            List<String> permissionList = null;
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (null == permissionList) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.CAMERA);
            }
            int externalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                if (null == permissionList) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 申请权限
            if (null != permissionList) {
                // 有权限没有通过，需要申请
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                // Request code 9 must match the check in onRequestPermissionsResult, or the grant
                // result is ignored.
                requestPermissions(permissions, 9);
            } else {
                // 说明权限都已经通过，可以做你想做的事情去
                openActivity(FaceLivenessExpActivity.class);
                FaceOneActivity.this.finish();
            }
        } else {
            openActivity(FaceLivenessExpActivity.class);
            FaceOneActivity.this.finish();
        }
    }

    @OnClick({R.id.back, R.id.btn_begin_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.btn_begin_scan:
                this.startFaceScan();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_one);
        ButterKnife.bind(this);
        registerActivity(this);
        UserPrefs.getPhoneNumber(this);
        initFaceSdk();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    /**
     * 动态权限申请结果
     *
     * @param requestCode  请求ID
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9) {
            handlePermissionResult(requestCode, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, returns
        // with no toast and no navigation, leaving the user on this screen.
        if (grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            // One denial is enough to stop: the error_camera toast shows and the liveness screen
            // is not opened.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // 说明权限都已经通过，可以做你想做的事情去
        openActivity(FaceLivenessExpActivity.class);
        FaceOneActivity.this.finish();
    }


    private void startFaceScan() {
        // Config is applied before the permission check, so the thresholds are in place whichever
        // path ends up opening the liveness screen.
        configSdkandStartFaceSacn();
        requestCameraPermission();
    }

    private void initFaceSdk() {
        FaceSDKManager.getInstance().initialize(FaceOneActivity.this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android");
    }

    private void configSdkandStartFaceSacn() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // Reassigns the list the SDK already holds, keeping its current liveness actions.
        config.setLivenessTypeList(config.getLivenessTypeList());
        config.setLivenessRandom(false);
        // Each setter writes one threshold into the shared FaceConfig object, which is stored back
        // on the manager at the end.
        config.setBlurnessValue(0.15f);
        config.setBrightnessValue(120);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        // Writing the config back to the singleton manager makes these settings available to the
        // liveness activity opened next.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}

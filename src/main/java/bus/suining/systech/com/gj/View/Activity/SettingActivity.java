/*
 * Drives the settings screen. On every resume it shows or hides the logout and account entries by
 * login state and compares the stored server version with the installed one, marking the update
 * row when the server's is newer. Tapping that row opens an update dialog whose confirm button,
 * after storage and install permission checks, either installs an already downloaded APK or starts
 * a download. Logout asks for confirmation, then rewrites the stored profile to guest values and
 * zeroes wallet values. Results to the caller are 999 for back, 2 after logout, and 0 when a child
 * screen returns 0.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.prefs.ApkDownloadPrefs;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.GuidePrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.prefs.StateHolder;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.AppVersionUtil;
import bus.suining.systech.com.gj.util.StoragePermission;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.AppUpdater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */

public class SettingActivity extends BaseAcitivty {
    private static String TAG = "SettingActivity";

    @BindView(R.id.tt_update)
    TextView ttNewVer;

    @BindView(R.id.text_logout)
    TextView ttLogout;

    @BindView(R.id.text_account)
    TextView ttAccount;
    private Dialog updateDialog;
    /**
     * Set only by showNewVersion and never set back to false in this class, so once a newer
     * version is seen the update row keeps opening the dialog for this instance.
     */
    private boolean hasNewVersion = false;
    /**
     * 升级控件
     */
    private Window updateWindow;
    /**
     * These three views are looked up once, when the update dialog is first built, and reused by
     * later calls.
     */
    private TextView tvUpdateTip;
    private TextView tvUpdateCancel;
    private TextView tvUpdateConfirm;
    /**
     * Replaced with a new AppUpdater on each confirm tap that passes the storage check.
     */
    private AppUpdater downloader;
    /**
     * 退出登录窗口
     */
    private Dialog logoutDialog;
    /**
     * Set in onCreate to the most recently created instance, cleared when it is destroyed.
     */
    public static SettingActivity instance;

    // 判断版本号
    private void refreshVersion() {
        try {
            //是否登录
            if(UserPrefs.isLoggedIn(this)){
                ttLogout.setVisibility(View.VISIBLE);
                ttAccount.setVisibility(View.VISIBLE);
            }else {
                ttLogout.setVisibility(View.GONE);
                ttAccount.setVisibility(View.GONE);
            }

            // 升级版本号
            String ver = HomePrefs.getServiceVersion(this);
            // With no stored server version, the update label is left as it is.
            if (null == ver || "".equals(ver)) {
                AppLog.logDebug(TAG, "暂无新版本");
                return;
            }
            // Dots become '#' before splitting because String.split takes a regular expression,
            // where '.' matches every character and would leave no parts.
            ver = ver.replace(".", "#");
            String old = AppVersionUtil.getVersionName(this).replace(".", "#");

            // Equal strings mean the same version, so no numeric comparison is needed.
            if (old.equals(ver) || "".equals(ver)) {
                AppLog.logDebug(TAG, "===版本一致===");
                return;
            }
            try {
                String[] oldStr = old.split("#");
                String[] verStr = ver.split("#");
                // Parts are compared as numbers: major, then minor, then patch. For example,
                // installed 1.2.9 and server 1.10.0 give 1 == 1, then 10 > 2, so the new version
                // is shown even though "10" sorts before "2" as text.
                if (Integer.parseInt(verStr[0]) > Integer.parseInt(oldStr[0])) {
                    showNewVersion();
                    AppLog.logDebug(TAG, "ver[0]>old[0]");
                } else if (Integer.parseInt(verStr[0]) == Integer.parseInt(oldStr[0])) {
                    if (Integer.parseInt(verStr[1]) > Integer.parseInt(oldStr[1])) {
                        showNewVersion();
                        AppLog.logDebug(TAG, "ver[1]>old[1]");
                    } else if (Integer.parseInt(verStr[1]) == Integer.parseInt(oldStr[1])) {
                        // If the first two parts match and either version has fewer than three
                        // parts (say server 1.2, installed 1.2.3), reading index 2 throws. A
                        // non-numeric part throws on parsing. Both are caught below and only
                        // logged, leaving the label unchanged.
                        if (Integer.parseInt(verStr[2]) > Integer.parseInt(oldStr[2])) {
                            showNewVersion();
                            AppLog.logDebug(TAG, "ver[2]>old[2]");
                        }
                    } else {
                        AppLog.logDebug(TAG, "大于线上版本 2");
                    }
                } else {
                    AppLog.logDebug(TAG, "大于线上版本 1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(TAG, e.toString());
            }
        } catch (Exception e) {
            // Failures outside the comparison are only logged, so a problem here never stops the
            // screen from resuming.
            AppLog.logError(TAG, "初始化失败 " + e.toString());
        }
    }

    /**
     * 退出
     */
    private void logout() {
        Context context = ZGApplication.context;
        // Read before the guest profile below is saved, so the available count and the agreement
        // flag are reset under the logged-in number.
        String phoneNumber = UserPrefs.getPhoneNumber(context);
        CachePrefs.saveAvailableNum(context, phoneNumber, 0);

        // Token and login flag are cleared before the profile below overwrites the stored user
        // fields with guest values.
        UserPrefs.setToken(this, null);
        UserPrefs.setLoggedIn(this, false);
        Map<String, String> map = new HashMap<>();
        String userName = "游客";
        map.put("phoneNumber", userName);//手机号
        map.put("nikeName", userName);//昵称
        map.put("headerPic", null);//头像
        map.put("isFirst", "0");//首次登录标记
        map.put("idCard", null);//身份证表示，空代表未认证
        map.put("realName", null);//实名
        map.put("facePay", "0");//是否开通刷脸支付
        /**保存个人信息*/
        UserPrefs.saveUserInfo(this, map);

        /**设置头像URL*/
        UserPrefs.setHeaderPic(this, null);
        /**清空刷脸上传时间*/
        UserPrefs.setFaceUpdateTime(this, "");
        /**同意隐私授权作标记*/
        GuidePrefs.setAgreement(this, phoneNumber, false);
        //不完整用户
        UserPrefs.setCertState(this, false, userName);
        UserPrefs.setUserStatus(this, "0");
        UserPrefs.setPasswordStatus(this, 0);

        // Balance, card recharge and QR consume values are all reset to the string "0".
        WalletPrefs.setBalance(this, "0");
        WalletPrefs.setCardRecharge(this, "0");
        WalletPrefs.setQrConsume(this, "0");

        // Result 2 is sent only from here, so the caller can tell a logout apart from back (999)
        // or a passed-on 0.
        setResult(2);
        finish();
    }

    @OnClick({R.id.back, R.id.text_ui, R.id.rl_update, R.id.text_logout, R.id.text_language, R.id.text_notify,R.id.text_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // 999 is the same result the hardware back key sends in onKeyDown.
                setResult(999);
                finish();
                break;
            case R.id.text_go_ride:  //去乘车
                setResult(0);
                finish();
                break;
            case R.id.text_ui:
                // Text_ui and text_account start their screens with request code 1, so a 0 result
                // from either reaches onActivityResult and closes this screen too.
                startActivityForResult(new Intent(this, UIActivity.class), 1);
                break;
            case R.id.rl_update:      //更新
                // HasNewVersion comes from refreshVersion on resume. Without it, only a toast is
                // shown.
                if (hasNewVersion) {
                    showUpdateDialogFromConfig();
                } else {
                    ToastUtil.show(this, "已是最新版本", 2000);
                }
                break;
            case R.id.text_language:  //多语言
                openActivity(LanguageActivity.class);
                break;
            case R.id.text_logout:    //退出
                // Logout and account management are refused for guests, and refreshVersion also
                // hides both entries in that state.
                if(UserPrefs.isLoggedIn(this)){
                    showLogoutDialog();
                }else {
                    ToastUtil.show(this,"请先登录账号",1500);
                }
                break;
            case R.id.text_notify:    //消息通知
                openActivity(NotifyActivity.class);
                break;
            case R.id.text_account:   //账号管理
                if(UserPrefs.isLoggedIn(this)){

                    startActivityForResult(new Intent(this, AccountManagementActivity.class), 1);
                }else {
                    ToastUtil.show(this,"请先登录账号",1500);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 0 result from account management or the default page is passed on, closing this screen too.
        if (requestCode == 1 && resultCode == 0) {
            setResult(0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Each new instance overwrites the reference left by an earlier one.
        instance = this;
        ButterKnife.bind(this);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an older instance that is being destroyed from clearing the reference to
        // a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        unregisterActivity(this);
    }

    /**
     * 显示检查到的新版本文字
     */
    private void showNewVersion() {
        // The flag is what rl_update clicks check. The label text and red colour only show it to
        // the user.
        hasNewVersion = true;
        ttNewVer.setText("发现新版本");
        ttNewVer.setTextColor(Color.parseColor("#FB546A"));
    }

    /**
     * 显示更新版本弹窗
     */
    private void showUpdateDialog(boolean force) {
        // The dialog and its views are built once. Later calls reuse them and only refresh the
        // text and listeners below.
        if (null == updateDialog) {
            updateDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            updateDialog.setContentView(R.layout.dialog_update);
            updateDialog.setCancelable(false);
            updateWindow = updateDialog.getWindow();
            tvUpdateTip = updateWindow.findViewById(R.id.tt_tip);
            tvUpdateCancel = updateWindow.findViewById(R.id.tt_cancel);
            tvUpdateConfirm = updateWindow.findViewById(R.id.tt_update);
            // Returning true for the back key consumes it, and with setCancelable(false) the
            // dialog is closed only from code, such as the cancel listener.
            updateDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }

        // The version text is read again on every show, so it follows the latest stored server
        // version.
        tvUpdateTip.setText(getString(R.string.new_version) + "(V" + HomePrefs.getServiceVersion(this) + ")");
        tvUpdateCancel.setOnClickListener(view -> updateDialog.dismiss());
        tvUpdateConfirm.setOnClickListener(view -> {
            try {
                // Without storage permission, the request is made and nothing else happens, so the
                // user must tap confirm again once it is granted.
                if(StoragePermission.hasStoragePermission(this)){
                    downloader = new AppUpdater(this, this, HomePrefs.getAppDownloadUrl(this));

                    /**状态管理*/
                    Map<String, String> map = ApkDownloadPrefs.getApkSaveState(this);
                    // The map holds the saved APK location, read through the fileDir and FILE_NAME
                    // keys. A true StateHolder flag leads to installing that stored APK, and false
                    // leads to the download dialog. Both branches apply the same
                    // install-permission check.
                    if (StateHolder.getInstance().isFlag()) {
                        // From Android 8.0, installing APKs needs the per-app unknown-sources
                        // permission. When it is missing, the system settings page for this
                        // package opens instead, with request code 2.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {
                                Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();

                                downloader.installExistingApk(map.get("fileDir"), map.get("FILE_NAME"));
                            } else {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                // OnActivityResult here reacts only to request code 1, so
                                // returning from this settings page starts nothing by itself and
                                // the user taps confirm again.
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 2);
                            }
                        }else {
                            Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();

                            downloader.installExistingApk(map.get("fileDir"), map.get("FILE_NAME"));

                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean b = getPackageManager().canRequestPackageInstalls();

                            if (b) {

                                Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();

                                downloader.showDownloadDialog();
                            } else {

                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 2);

                            }
                        }else {
                            Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();

                            downloader.showDownloadDialog();
                        }
                    }
                }else {
                    StoragePermission.requestStoragePermission(this);
                }
            } catch (Exception e) {
                // Any exception while starting the install or download ends in a short error toast
                // instead of a crash.
                e.printStackTrace();
                ToastUtil.show(this, "下载出错", 2000);
            }
        });

        // In forced mode the cancel button is hidden, and with back consumed, the user has no way
        // to close the dialog.
        if (force) {
            tvUpdateCancel.setVisibility(View.GONE);
        }
        updateDialog.show();
    }

    /**
     * 显示退出登录窗口
     */
    private void showLogoutDialog() {
        // Built once. The confirm listener runs logout, which sets result 2 and finishes the
        // activity, and then closes the dialog.
        if (null == logoutDialog) {
            logoutDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            logoutDialog.setContentView(R.layout.dialog_logout);

            Window logoutWindow = logoutDialog.getWindow();
            TextView logoutCancel = logoutWindow.findViewById(R.id.tt_cancel);
            TextView logoutConfirm = logoutWindow.findViewById(R.id.tt_confirm);

            logoutCancel.setOnClickListener(v -> logoutDialog.dismiss());
            logoutConfirm.setOnClickListener(v -> {
                logout();
                logoutDialog.dismiss();
            });
        }
        logoutDialog.dismiss();
        logoutDialog.show();
    }

    private void showUpdateDialogFromConfig() {
        // 标记为 "1" 时强制更新，不显示取消按钮
        String tag = HomePrefs.getForceTag(this);
        if ("1".equals(tag)) {
            showUpdateDialog(true);
        } else {
            showUpdateDialog(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gives the same 999 result as the back view. Every other key
        // returns false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so login state and the version label are refreshed after returning
        // from any child screen.
        refreshVersion();    //检查是否有新版本
    }
}

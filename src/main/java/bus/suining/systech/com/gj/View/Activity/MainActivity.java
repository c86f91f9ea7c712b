/*
 * Hosts three bottom tabs backed by HomeFragment, CodeFragment and MeFragment in one container,
 * and switches between them by showing and hiding. onCreate clears stored update data when the
 * installed version changes, requests home data, builds the tab views and fragments, and picks the
 * start tab. onResume refreshes the wallet, and re-requests home data when the last successful
 * request was on another day or is older than two hours. Home replies arrive on homeHandler, which
 * stamps the request time, replaces the saved news, compares server and local versions to offer an
 * update dialog, and refreshes the home banner. Line names from AllLinePresenter are written to
 * AllLineDao through the SearchCallback methods.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bus.suining.systech.com.gj.Model.Bean.Enerty.Information;
import bus.suining.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.suining.systech.com.gj.View.Fragment.CodeFragment;
import bus.suining.systech.com.gj.View.Fragment.HomeFragment;
import bus.suining.systech.com.gj.View.Fragment.MeFragment;
import bus.suining.systech.com.gj.callback.SearchCallback;
import bus.suining.systech.com.gj.dao.AllLineDao;
import bus.suining.systech.com.gj.dao.NewsDao;
import bus.suining.systech.com.gj.prefs.ApkDownloadPrefs;
import bus.suining.systech.com.gj.prefs.AppPrefs;
import bus.suining.systech.com.gj.prefs.GuidePrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.prefs.StateHolder;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.AppVersionUtil;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.StoragePermission;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.business.AllLinePresenter;
import bus.suining.systech.com.gj.business.AppUpdater;
import bus.suining.systech.com.gj.business.HomeBusiness;
import bus.suining.systech.com.gj.business.ProfileBusiness;
import bus.suining.systech.com.gj.business.WalletInfoBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.suining.bus.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseAcitivty implements SearchCallback {

    private long lastBackPressTime = 0; // 上次按下返回键的时间
    private HomeFragment homeFragment;
    private CodeFragment codeFragment;
    private MeFragment meFragment;
    /**
     * Set by refreshHome and read only when the home reply arrives, so the flag from the most
     * recent refreshHome call decides whether handleHomeData compares versions.
     */
    private boolean needVersionCheck;
    /**
     * Tab indexes into fragments, tabIcons and tabTexts: 0 home, 1 ride, 2 me. rideTab is public
     * and can be read outside this class.
     */
    public static int rideTab = 1;
    private static int homeTab = 0;
    private static int meTab = 2;
    /**
     * Set to the newest MainActivity in onCreate; nothing in this class clears it.
     */
    public static MainActivity instance;
    /**
     * Holds the transaction of the latest showFragment call; each call begins a new one.
     */
    private FragmentTransaction transaction;
    /**
     * The update dialog and its views are built on the first showUpdateDialog call and reused
     * afterwards.
     */
    private Dialog updateDialog;
    private Window updateDialogWindow;
    private TextView tipText;
    private TextView cancelText;
    private TextView updateText;
    private AppUpdater apkDownloader;
    /**
     * The window's screenBrightness, captured in onCreate before any tab is shown; showFragment
     * derives the brightness it writes from this value.
     */
    private float originalBrightness;
    private AllLinePresenter allLinePresenter;
    /**
     * The store that receives the full list of line names in onNamesLoaded.
     */
    private AllLineDao listLoader;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_ride)
    ImageView imgRide;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.text_home)
    TextView textHome;
    @BindView(R.id.text_mine)
    TextView textMine;
    @BindView(R.id.text_ride)
    TextView textRide;
    /**
     * These are parallel arrays indexed by tab number 0 to 2, and showFragment uses the same index
     * i in all of them at once.
     */
    private Fragment[] fragments = new Fragment[3];//3个Fragment
    private ImageView[] tabIcons = new ImageView[3];//底部标签的图片
    private int[] normalIcons = new int[3];
    private int[] selectedIcons = new int[3];
    private TextView[] tabTexts = new TextView[3];
    private String tag = "MainActivity";
    @SuppressLint("HandlerLeak")
    private Handler homeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (0 == msg.what) {
                AppLog.logDebug(tag, "首页接口请求成功");
                AppPrefs.getInstance().setRequestTime(MainActivity.this, new Date());

                Bundle bundle = msg.getData();
                handleHomeData(bundle);
            } else
                AppLog.logError(tag, "首页接口请求失败");
            //更新banner
            refreshHomeBanner();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler walletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (0 == msg.what)
                AppLog.logDebug(tag, "更新钱包");
        }
    };

    private void showMePage() {
        showFragment(meTab);
    }

    /**
     * Reads the HomeResp stored under the key home. Without it, no news is saved and no version
     * check happens.
     */
    private void handleHomeData(Bundle bundle) {
        HomeResp homeResp = (HomeResp) bundle.getSerializable("home");
        if (homeResp == null) return;

        // 保存消息
        try {
            // Replaces all saved news with the reply's list. deleteAll runs first, so a failure
            // midway leaves only the items inserted so far. Any exception, including a null list,
            // is logged, and the version check below still runs.
            NewsDao newsRepo = new NewsDao(this);
            newsRepo.deleteAll();
            AppLog.logDebug(tag, "资讯数目:" + homeResp.getInformations().size());
            for (Information information : homeResp.getInformations()) {
                newsRepo.insert(information);
            }
        } catch (Exception e) {
            Log.e(tag, "插入资讯时出错 " + e.toString());
        }

        //软件版本更新判断
        if (needVersionCheck && !AppVersionUtil.getVersionName(MainActivity.this).equals(homeResp.getVersionNo())){
            try {
                if(homeResp.getVersionNo()==null||"".equals(homeResp.getVersionNo()))
                    return;

                //先将字符串中的.替换
                String replace = homeResp.getVersionNo().replace(".", "#");
                String local_Vserion = AppVersionUtil.getVersionName(MainActivity.this).replace(".", "#");
                String[] old = local_Vserion.split("#");
                String[] ver = replace.split("#");
                if(Integer.parseInt(ver[0])>Integer.parseInt(old[0])){//主版本号大于本地主版本号
                    AppLog.logDebug(tag, "ver[0]>old[0]");
                    if("1".equals(homeResp.getIsForceUpdate())) {
                        showUpdateDialog(homeResp, true);
                    }else {
                        showUpdateDialog(homeResp, false);
                    }
                }else if(Integer.parseInt(ver[0])==Integer.parseInt(old[0])) {
                    if (Integer.parseInt(ver[1]) > Integer.parseInt(old[1])) {
                        AppLog.logDebug(tag, "ver[1]>old[1]");
                        if ("1".equals(homeResp.getIsForceUpdate())) {
                            showUpdateDialog(homeResp, true);
                        } else {
                            showUpdateDialog(homeResp, false);
                        }
                    } else if (Integer.parseInt(ver[1]) == Integer.parseInt(old[1])) {
                        if (Integer.parseInt(ver[2]) > Integer.parseInt(old[2])) {
                            AppLog.logDebug(tag, "ver[2]>old[2]");
                            if ("1".equals(homeResp.getIsForceUpdate())) {
                                showUpdateDialog(homeResp, true);
                            } else {
                                showUpdateDialog(homeResp, false);
                            }
                        }
                    } else {
                        AppLog.logDebug(tag, "大于线上版本 2");
                    }
                }else{
                    AppLog.logDebug(tag, "大于线上版本 1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            }
        }else {
            AppLog.logDebug(tag, "===版本一致,或者不需要提示更新===");
        }
    }

    /**
     * Picks the start tab from the GuidePrefs value for the stored phone number. A stored 0 opens
     * the home tab, and a stored 2 opens the ride tab at index 1. Any other value shows no
     * fragment until a tab is tapped.
     */
    private void showDefaultPage() {
        if (0 == GuidePrefs.getPage(this, UserPrefs.getPhoneNumber(this))) {
            AppLog.logDebug(tag, "显示默认界面为首页");
            showFragment(homeTab);
        } else if (2 == GuidePrefs.getPage(this, UserPrefs.getPhoneNumber(this))) {
            showFragment(rideTab);
            AppLog.logDebug(tag, "显示默认界面为乘车页");
        }
    }

    /**
     * Prefers the HomeFragment the FragmentManager holds under its class-name tag, which after
     * recreation is the attached instance, and falls back to the field. Any exception is only
     * logged.
     */
    private void refreshHomeBanner() {
        try {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            HomeFragment target = restored instanceof HomeFragment ? (HomeFragment) restored : homeFragment;
            target.onBannerUpdate(true);
        } catch (Exception e) {
            AppLog.logError(tag, "homeFragment.onBannerUpdate(true)  error " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Re-requests home data with version checking in two cases. The first is when the first eight
     * characters of the stored request time, read as a number, differ from
     * DateUtil.getCurrentDateNumber(). The second is, on the same day, when
     * DateUtil.isTimeoutHours reports a timeout for 2 hours. An empty stored time means no success
     * has been recorded, so nothing is requested. Parse errors are logged.
     */
    private void refreshHomeIfStale() {
        String Time = AppPrefs.getInstance().getRequestTime(MainActivity.this);
        AppLog.logDebug(tag, "Time" + Time);
        try {
            if (StringUtil.isEmpty(Time)) {
                AppLog.logDebug(tag, "请求时间为空");
            } else {
                //判断是否隔天了
                long now = DateUtil.getCurrentDateNumber();
                long request = Long.parseLong(Time.substring(0, 8));
                if (now != request) {
                    AppLog.logDebug(tag, "隔天  now:" + DateUtil.getCurrentDateNumber() + "  old:" + Long.parseLong(Time.substring(8)));
                    refreshHome(true);
                } else if (DateUtil.isTimeoutHours(AppPrefs.getInstance().getRequestTime(MainActivity.this), 2)) {
                    AppLog.logDebug(tag, "请求时间间隔大于两小时");
                    refreshHome(true);
                }
            }

        } catch (Exception e) {
            AppLog.logError(tag, "updateHome " + e.toString());
        }
    }

    private void showRidePage() {
        showFragment(rideTab);
    }

    /**
     * Loads the profile only for a logged-in user. pushHandler takes no action for any reply code.
     */
    private void registerPush() {
        if (!UserPrefs.isLoggedIn(this))
            return;

        ProfileBusiness.loadProfile(this, pushHandler);
    }

    /**
     * Skipped unless the user is both logged in and certified for the stored phone number.
     */
    private void updateWallet() {
        if (!UserPrefs.isLoggedIn(this) || !UserPrefs.isCertified(this, UserPrefs.getPhoneNumber(this)))
            return;

        WalletInfoBusiness.loadWalletInfo(this, walletHandler);
    }

    private void showHomePage() {
        showFragment(homeTab);
    }

    //初始化数据
    private void initFragments() {
        getFragmentManager();

        homeFragment = new HomeFragment();
        codeFragment = new CodeFragment();
        meFragment = new MeFragment();
        fragments[0] = homeFragment;
        fragments[1] = codeFragment;
        fragments[2] = meFragment;
    }

    //初始化界面
    private void initTabViews() {
        tabIcons[0] = imgHome;
        tabIcons[1] = imgRide;
        tabIcons[2] = imgMine;
        normalIcons[0] = R.drawable.home_default;
        normalIcons[1] = R.drawable.ride_default;
        normalIcons[2] = R.drawable.mine_default;
        selectedIcons[0] = R.drawable.home_selected;
        selectedIcons[1] = R.drawable.ride_selected;
        selectedIcons[2] = R.drawable.mine_selected;
        tabTexts[0] = textHome;
        tabTexts[1] = textRide;
        tabTexts[2] = textMine;
    }

    @SuppressLint("HandlerLeak")
    Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    break;
                default:
                    break;
            }
        }
    };

    /*
     * 展示应用升级对话框
     */
    private void showUpdateDialog(final HomeResp response, final boolean isForceUpdate) {
        // The dialog is built on first use only. Later calls just reset its text and click
        // listeners, so those listeners act on the newest response.
        if (null == updateDialog) {
            updateDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            updateDialog.setContentView(R.layout.dialog_update);
            updateDialog.setCancelable(false);

            updateDialogWindow = updateDialog.getWindow();
            tipText = updateDialogWindow.findViewById(R.id.tt_tip);
            cancelText = updateDialogWindow.findViewById(R.id.tt_cancel);
            updateText = updateDialogWindow.findViewById(R.id.tt_update);
            // Consumes the back key so it cannot close the dialog. Together with
            // setCancelable(false), this leaves the cancel text as the only way to dismiss it.
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent arg2) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }

                    return false;
                }
            });
        }

        tipText.setText(getString(R.string.new_version) + "(V" + response.getVersionNo() + ")");
        cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });

        updateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 判断是否已经给予过权限，没有就申请
                if (StoragePermission.hasStoragePermission(MainActivity.this)) {
                    // A new AppUpdater is created on every tap with the current download URL. The
                    // StateHolder flag chooses between installing the file recorded in
                    // ApkDownloadPrefs under fileDir and FILE_NAME, and starting a new download.
                    apkDownloader = new AppUpdater(MainActivity.this, MainActivity.this, response.getDownloadUrl());
                    Map<String, String> map = ApkDownloadPrefs.getApkSaveState(MainActivity.this);
                    AppLog.logDebug(tag, "下载状态：" + StateHolder.getInstance().isFlag());
                    if (StateHolder.getInstance().isFlag()) {
                        // 安装
                        if (Build.VERSION.SDK_INT >= 26){
                            // 安装未知应用
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            // From API 26, installing another APK needs the per-app
                            // unknown-sources permission. Without it, the system settings page for
                            // this package opens with request code 1, and nothing is installed on
                            // this tap.
                            if (b) {
                                Toast.makeText(MainActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                                apkDownloader.installExistingApk(map.get("fileDir"),map.get("FILE_NAME"));
                            } else {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI),1);
                            }
                        }else{
                            Toast.makeText(MainActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                            apkDownloader.installExistingApk(map.get("fileDir"),map.get("FILE_NAME"));
                        }
                    } else {
                        // 下载
                        if (Build.VERSION.SDK_INT >= 26){
                            // 安装未知应用
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            // The same permission gate as the install branch, applied before the
                            // download dialog is shown.
                            if (b) {
                                Toast.makeText(MainActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                                apkDownloader.showDownloadDialog();
                            } else {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI),1);
                            }
                        }else{
                            Toast.makeText(MainActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                            apkDownloader.showDownloadDialog();
                        }
                    }
                } else {
                    // This only asks for storage access; the user must tap update again
                    // afterwards.
                    StoragePermission.requestStoragePermission(MainActivity.this);
                }
            }
        });

        // For a forced update the cancel text is hidden, and with back consumed the dialog offers
        // no way out except updating.
        if (isForceUpdate)
            cancelText.setVisibility(View.GONE);

        updateDialog.show();

    }

    // 软件版本更新，清空相关数据
    private void checkAppVersion() {
        // Takes effect once per installed version. When the saved version name is empty or differs
        // from the running one, the download URL, force tag and service version cached in
        // HomePrefs are cleared and the running version is saved, so later launches return early.
        try {
            String saveVName = AppPrefs.getInstance().getCurrentVersion(this);
            if (!StringUtil.isEmpty(saveVName) && saveVName.equals(AppVersionUtil.getVersionName(this))) {
                AppLog.logDebug(tag, "版本号一致  保存的版本号:" + saveVName + "  当前版本:" + AppVersionUtil.getVersionName(this));
                return;
            }
            AppLog.logDebug(tag, "版本号不一致!!!  保存的版本号:" + saveVName + "  当前版本:" + AppVersionUtil.getVersionName(this));
            //版本不一致 清除版本更新相关数据
            HomePrefs.setAppDownloadUrl(this, "");
            HomePrefs.setForceTag(this, null);
            HomePrefs.setServiceVersion(this, "");

            AppPrefs.getInstance().setCurrentVersion(this, AppVersionUtil.getVersionName(this));
        } catch (Exception e) {
            AppLog.logError(tag, "软件版本更新判断出错 " + e.toString());
        }
    }

    public void setFullBrightness() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        AppLog.logDebug(tag,"高亮");
        // screenBrightness is a fraction from 0 to 1, so 240/255 gives about 0.94.
        lp.screenBrightness = Float.valueOf(240) * (1f / 255f);
        getWindow().setAttributes(lp);
    }

    /**
     * Shows one tab and hides the others in a single transaction committed after the loop.
     * Example: showFragment(1) adds CodeFragment under its class-name tag on first use and shows
     * it. It then marks icon 1 selected with green text, stores page 1 in GuidePrefs, and hides
     * the home and me fragments if they are visible.
     */
    public void showFragment(int fragmentIndex) {
        AppLog.logDebug(tag, "点击的页面："+fragmentIndex);
        if (fragmentIndex < 0 || fragmentIndex >= 5) {
            AppLog.logError(tag, "showFragment err:out of bound");
            return;
        }
        // 获取FrgmentManager
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启事务
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < 3; i++) {
            // The lookup by class-name tag reuses a fragment the FragmentManager already restored,
            // so a second copy is not added to the frame.
            Fragment fragment = fragmentManager.findFragmentByTag(fragments[i].getClass().getName());
            if (fragment == null)
                fragment = fragments[i];

            if (i == fragmentIndex) {//当前选中的显示
                if (!fragment.isAdded()) {
                    transaction.add(
                            R.id.frame,
                            fragment,
                            fragment.getClass().getName());
                }

                transaction.show(fragment);
                AppLog.logDebug(tag, "--------------replace fragmentIndex:" + fragment.getClass().getName());
                tabIcons[i].setImageResource(selectedIcons[i]);
                tabTexts[i].setTextColor((Color.rgb(32, 192, 114)));
                GuidePrefs.setCurrentPage(MainActivity.this, i);
            } else {//其他隐藏
                if (!fragment.isHidden()) {
                    transaction.hide(fragment);
                }

                tabIcons[i].setImageResource(normalIcons[i]);
                tabTexts[i].setTextColor(Color.rgb(187, 187, 187));

            }

            // Brightness is rewritten from originalBrightness on every tab except the ride tab. On
            // the ride tab it is rewritten only for a user who is logged out, uncertified, or has
            // status "2"; otherwise the current brightness is left as it is.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (1 == fragmentIndex) {//点乘车页面
                if (!UserPrefs.isLoggedIn(this) || !UserPrefs.isCertified(this, UserPrefs.getPhoneNumber(this))
                        ||"2".equals(UserPrefs.getUserStatus(this))) {//未登录、未认证或用户状态为2
                    AppLog.logDebug(tag, "正常亮度");
                    lp.screenBrightness = originalBrightness * (1f / 255f);

                    getWindow().setAttributes(lp);
                }
            } else {
                lp.screenBrightness = originalBrightness * (1f / 255f);

                getWindow().setAttributes(lp);
            }
        }

        transaction.commit();
    }

    @Override
    public void onNamesLoaded(List<String> names) {
        listLoader.deleteAll();
        listLoader.insertLines(names);
    }

    @Override
    public void onError(String error) {

    }

    /**
     * The centre ride image and the code row both open the ride tab.
     */
    @OnClick({R.id.rl_home, R.id.img_ride, R.id.rl_me, R.id.rl_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                showHomePage();
                break;
            case R.id.img_ride://中间
            case R.id.rl_code:
                showRidePage();
                break;
            case R.id.rl_me:
                showMePage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // 初始化
        ButterKnife.bind(this);
        registerActivity(this);
        originalBrightness = getWindow().getAttributes().screenBrightness;
        AppLog.logDebug(tag, "JPush:" + JPushInterface.getRegistrationID(this));
        checkAppVersion();
        refreshHome(true);
        initTabViews();
        initFragments();
        showDefaultPage();

        registerPush();

        // The line store is created before loadAllLines so that onNamesLoaded can use it. The
        // presenter is created and attached only while the field is null.
        listLoader = new AllLineDao(this);
        if (null == allLinePresenter) {
            allLinePresenter = new AllLinePresenter();
            allLinePresenter.attachView(this);
        }

        allLinePresenter.loadAllLines(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回按钮
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null == intent)
            return;

        // An isHome extra switches to the home tab. The extra is then removed from this intent
        // object.
        boolean isHome = intent.getBooleanExtra("isHome", false);
        if (isHome) {//首页
            AppLog.logDebug(tag, "跳转去首页");
            showFragment(homeTab);
            intent.removeExtra("isHome");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserPrefs.getPhoneNumber(this);
        updateWallet();
        // 更新资讯列表
        refreshHomeIfStale();
    }

    /**
     * Exits only on a second back press within 2000 ms. Example: a press at 10000 ms shows the
     * toast and stores 10000. A press at 11500 then finishes the activity and ends the process
     * with System.exit(0), while one at 12500 shows the toast again and stores 12500.
     */
    public void confirmExit() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Stores the version-check flag for the coming reply, then starts the request; homeHandler
     * receives the result.
     */
    public void refreshHome(boolean needVersionCheck) {
        this.needVersionCheck = needVersionCheck;
        HomeBusiness.loadHome(MainActivity.this, homeHandler);
    }
}

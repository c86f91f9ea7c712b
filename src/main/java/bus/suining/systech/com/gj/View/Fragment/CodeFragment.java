/*
 * Shows the rider's payment QR code after a chain of checks: checkLogin, then checkRealName,
 * checkFreezeState, checkCardOpened and checkBalance, and finally loadQrCode. loadQrCode either
 * draws a code from the cached certificate through showQrCode, or requests new code data and lets
 * qrCodeHandler restart the chain when the reply arrives. showState switches the panel among six
 * numbered states, and only state 3 shows the code. A 30-second scheduled executor posts to a
 * main-thread handler to re-run the chain. A manual tap starts RefreshTask, a 15-second countdown
 * that blocks further taps and auto refresh while it runs. The countdownSeconds and isRefreshing
 * fields are shared between the main thread and these background threads.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.OpenCardActivity;
import bus.suining.systech.com.gj.View.Activity.RideAssistanceActivity;
import bus.suining.systech.com.gj.View.Activity.RideRecordActivity;
import bus.suining.systech.com.gj.View.Activity.WalletActivity;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.DeviceSignUtil;
import bus.suining.systech.com.gj.util.HexUtil;
import bus.suining.systech.com.gj.util.QrCodes;
import bus.suining.systech.com.gj.navigation.NavigatorKt;
import bus.suining.systech.com.gj.business.OpenQRCodeBusiness;
import bus.suining.systech.com.gj.business.RequestQRCodeBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The views, rootView, loadingDialog and both result handlers are set up in onCreateView, so no
 * check method may run before that call.
 */
public class CodeFragment extends Fragment {

    /**
     * ButterKnife fills these view fields in onCreateView; they are null until then.
     */
    @BindView(R.id.img_code_bg)
    ImageView imgBg;

    @BindView(R.id.img_qrCode)
    ImageView imgQRCode;

    @BindView(R.id.code_refresh_tip)
    TextView txtRefreshCode;

    @BindView(R.id.not_allowed_group)
    RelativeLayout notAllowedGroup;

    @BindView(R.id.code_tip)
    TextView codeTip;

    @BindView(R.id.switch_activity)
    Button switchActivity;

    @BindView(R.id.refresh_touch)
    LinearLayout refreshTouch;

    @BindView(R.id.code_list)
    ScrollView codeList;

    @BindView(R.id.code_refresh)
    ImageView codeRefresh;

    public CodeFragment() {
    }

    private String TAG = "CodeFragment";

    // 倒计时15s
    private int countdownSeconds = 15;

    private ScheduledExecutorService refreshExecutor;
    /**
     * Created lazily by startAutoRefresh and set back to null in onStop, so each onResume after a
     * stop schedules a fresh executor.
     */
    private ScheduledExecutorService autoRefreshExecutor;

    /**
     * Starts true and is cleared only by onHiddenChanged(false); while true, countdown ticks do
     * not force full screen brightness.
     */
    private boolean isHiddenFlag = true;
    /**
     * Read on the executor thread by AutoRefreshRunnable; onResume sets it and onStop clears it.
     */
    private boolean isAutoRun = true;
    /**
     * An AsyncTask can run only once, so cancelRefreshTask nulls this reference and the next
     * manualRefresh builds a new task.
     */
    private CodeFragment.RefreshTask refreshTask;
    /**
     * True while a manual countdown is active. It stops auto refresh from posting, keeps
     * showQrCode from resetting the tip text, and makes the background loop count.
     */
    private boolean isRefreshing = false;

    // 二维码生成的宽高
    private int screenWidth;

    /**
     * Shown while new code data is being requested; qrCodeHandler dismisses it on every reply.
     */
    private LoadingDialog loadingDialog;

    private Dialog openDialog;
    /**
     * Built once by showBalanceLackDialog and reused on later calls.
     */
    private Dialog balanceDialog;
    private Window dialogWindow;

    /**
     * Receives the result of OpenQRCodeBusiness.openQRCode started from the state 4 button.
     */
    private Handler openCardHandler;
    /**
     * Receives the result of RequestQRCodeBusiness.requestQRCode started in loadQrCode.
     */
    private Handler qrCodeHandler;
    /**
     * The inflated layout; its context is used for every prefs lookup and intent in this class.
     */
    private View rootView;

    /**
     * Background banner drawables, indexed by CURRENT_PAGE in pageHandler.
     */
    private static int[] images = new int[]{
            R.drawable.banner, R.drawable.banner2
    };

    private int refreshInterval;
    /**
     * Static, so the index is shared by every instance of this fragment.
     */
    private static int CURRENT_PAGE = 0;

    /**
     * On any message, sets the background to images[CURRENT_PAGE]; a failure such as an
     * out-of-range index or an unbound view is only logged, together with msg.what.
     */
    private Handler pageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                imgBg.setImageResource(images[CURRENT_PAGE]);
                AppLog.logDebug(TAG, "CURRENT_PAGE:" + CURRENT_PAGE);
            } catch (Exception e) {
                AppLog.logError(TAG, "在HandleMessage时发生错误,发生错误时图片下标：" + msg.what + "  错误信息:" + e.toString());
            }
        }
    };

    // 自动刷新定时任务触发后在主线程展示二维码
    @SuppressLint("HandlerLeak")
    private Handler autoRefreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLog.logDebug(TAG, "handleMessage  准备展示二维码");
            // Runs the whole check chain again, so each 30-second tick can draw a new code when
            // every check passes.
            checkLogin();
        }
    };


    /**
     * Runs the manual-refresh countdown: the background loop counts down once a second, and
     * onProgressUpdate changes the tip and the clickability on the main thread.
     */
    public class RefreshTask extends AsyncTask<Void, Integer, Void> {

        /**
         * 作用：
         *   运行在后台线程的方法，不能刷新UI。在这个方法中，可以进行一些耗时的操作。如果需要更新UI，可以调用publishProgress()方法，
         *   在其中触发onProgressUpdate()方法。
         *
         * 触发条件：
         *   当调用该类的execute()方法时，触发，可以在execute()中传入参数。
         *
         * 注意：
         *   该方法不能刷新UI
         */

        @Override
        protected Void doInBackground(Void... voids) {
            // The loop ends when the task is cancelled. It ticks once a second and only counts
            // while isRefreshing is true, so clearing that flag pauses the countdown.
            while (!isCancelled()) {
                if (isRefreshing) {
                    // The guard stops the count at 0; at 0 the loop keeps publishing 0 until
                    // onProgressUpdate clears isRefreshing.
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                    }
                    // 更新UI进行倒计时
                    publishProgress(countdownSeconds);
                }
                // SystemClock.sleep ignores interrupts, so after cancel(true) the loop still exits
                // only at its next isCancelled check, up to a second later.
                SystemClock.sleep(1000);
            }
            return null;
        }

        /**
         * 作用：
         *   运行在主线程，刷新UI。当调用PublishProgress方法后，系统将会调用这个方法，在这个方法中，
         *   根据倒数计时的值更新UI组件，显示后台任务的执行进度。
         *
         * 触发条件：
         *   当后台任务中调用publishProgress方法时触发执行
         *
         * @param progress 从doInBackground()中传递过来的倒数计时的值
         */

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // 根据倒数计时的值进行UI更新
            // 更新二维码显示状态  倒数计时时设置为不可点击
            // 到了0时可以继续点击
            // 更新现实刷图标文字
            try {
                // 倒数计时
                if (countdownSeconds > 0) {

                    // Reads the shared field rather than progress[0]. While it is above zero, the
                    // code cannot be tapped and the tip shows the remaining seconds; for example,
                    // 14 gives "(14s) 后可刷新".
                    imgQRCode.setClickable(false);
                    txtRefreshCode.setVisibility(View.VISIBLE);
                    txtRefreshCode.setEnabled(false);

                    // 修改文字
                    txtRefreshCode.setText("(" + countdownSeconds + "s) 后可刷新");

                    try {
                        // Brightness is forced only while the fragment is visible;
                        // MainActivity.instance is a static reference, and any failure here is
                        // only logged.
                        if (!isHiddenFlag) {
                            MainActivity.instance.setFullBrightness();
                        }
                    } catch (Exception e) {
                        AppLog.logError(TAG, "在设置高亮时出错");
                    }
                } else {
                    // 设置为可以点击
                    imgQRCode.setClickable(true);
                    // At zero the countdown ends: the count goes back to 15 and isRefreshing is
                    // cleared, so the loop idles and taps and auto refresh are allowed again. The
                    // task itself keeps running until it is cancelled.
                    countdownSeconds = 15;
                    refreshInterval = 30;
                    txtRefreshCode.setEnabled(true);
                    // getContext() returns null once the fragment is detached; the exception that
                    // follows is logged by the outer catch.
                    txtRefreshCode.setText(getContext().getString(R.string.code_refresh_tip));
                    txtRefreshCode.setTextColor(Color.parseColor("#D9000000"));
                    isRefreshing = false;
                }
            } catch (Exception e) {
                AppLog.logError(TAG, "onProgressUpdate 错误：" + e.toString());
            }
        }

        /**
         * 作用：
         *   运行在主线程，当后台任务执行完毕后，系统会自动调用这个方法，这个方法接受的参数就是doInBackground()方法返回的值
         *
         * 触发条件：
         *   当后台任务执行完毕并通过return语句进行返回时触发
         *
         * @param aVoid doInBackground方法返回的值
         */

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Fourth step of the chain: only the stored value "1" counts as opened. Any other value,
     * including null, clears the image and shows state 4.
     */
    private void checkCardOpened() {
        // 检查是否已开卡，没开卡时请先开卡
        if ("1".equals(UserPrefs.getOpenQR(rootView.getContext()))) {
            checkBalance();
        } else {
            AppLog.logDebug(TAG, "未开通");
            imgQRCode.setImageResource(0);
            showState(4);
        }
    }

    /**
     * Parses the cached expiry timestamp for the current phone number. A missing or non-numeric
     * value makes Long.parseLong throw, and the exception reaches the catch in checkBalance, which
     * leaves the panel unchanged.
     */
    private boolean isCertValid() {
        long timestamp = Long.parseLong(CachePrefs.getExpireTime(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext())));
        String expire = DateUtil.formatTimestamp(timestamp);
        // 结束时间大于当前时间
        return (DateUtil.compareDateTime(DateUtil.getCurrentDateTime(), expire) == 3);
    }

    /**
     * Third step: status "2" shows state 6. Unlike the other blocking states, state 6 does not
     * cancel a running countdown.
     */
    private void checkFreezeState() {
        // 判断当前是否为冻结状态
        if ("2".equals(UserPrefs.getUserStatus(rootView.getContext()))) {
            AppLog.logDebug(TAG, "已冻结");
            showState(6);
        } else {
            AppLog.logDebug(TAG, "未冻结");
            imgQRCode.setImageResource(0);
            checkCardOpened();
        }
    }

    /**
     * Final step: draws a code from the cached certificate if it can, and otherwise fetches new
     * code data.
     */
    private void loadQrCode() {

        AppLog.logDebug(TAG, "已开通");
        int availableNum = CachePrefs.getAvailableNum(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext()));
        AppLog.logDebug(TAG, "剩余有效次数：" + String.valueOf(availableNum));

        // 假如当前的码还有剩余次数，并且在有限期内
        if ((CachePrefs.getAvailableNum(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext())) > 0)
                && isCertValid()) {
            AppLog.logDebug(TAG, "产码次数大于0  在有效期内");
            try {
                // The token is a hex string, which showQrCode decodes to bytes.
                String qrCodeData = DeviceSignUtil.buildDeviceToken(rootView.getContext());
                showQrCode(qrCodeData);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(TAG, " checkCertState 错误 " + e.toString());
            }
        } else {
            AppLog.logDebug(TAG, "产码次数不足或者已过有效期  重新获取证书");
            // The device info is uploaded and a request is sent with the cached public key. Its
            // reply reaches qrCodeHandler, which reruns checkLogin, so the chain restarts from the
            // top.
            DeviceSignUtil.uploadDeviceInfo(rootView.getContext());

            RequestQRCodeReq requestQRCodeReq = new RequestQRCodeReq(CachePrefs.getPublicKey(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext())));
            RequestQRCodeBusiness.requestQRCode(rootView.getContext(), requestQRCodeReq, qrCodeHandler);
            loadingDialog.show();
        }
    }

    /**
     * The null check keeps repeated onResume calls from scheduling a second periodic task while
     * one is alive.
     */
    private void startAutoRefresh() {
        if (autoRefreshExecutor == null) {
            autoRefreshExecutor = Executors.newSingleThreadScheduledExecutor();

            // 使用scheduleWithFixedDelay方法每30秒执行一次定时任务
            AutoRefreshRunnable autoRefreshRunnable = new AutoRefreshRunnable();
            // The zero initial delay makes the first tick run at once. With a fixed delay, the
            // next run starts 30 s after the previous one ends.
            autoRefreshExecutor.scheduleWithFixedDelay(autoRefreshRunnable, 0, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * 手动点击二维码刷新时的操作请求
     */
    private void manualRefresh() {
        // The task is built once and reused until cancelRefreshTask drops it. A later execute()
        // on the same task throws IllegalStateException, which the catch below only logs. The
        // loop already running then picks up isRefreshing again.
        if (refreshTask == null) {
            refreshTask = new RefreshTask();
            isRefreshing = true;
        }

        try {
            if (!isRefreshing) {
                isRefreshing = true;
            }
            // The first call starts the background loop. Later calls with the same task only need
            // the isRefreshing flag set just above.
            refreshTask.execute();

        } catch (Exception e) {
            AppLog.logError(TAG, "manualRefresh " + e.toString());
        }
    }

    /**
     * cancel(true) ends the countdown loop, and the reset values let the refresh tap start a new
     * countdown at 15.
     */
    private void cancelRefreshTask() {
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
            isRefreshing = false;
            countdownSeconds = 15;
        }
    }

    /**
     * Each call first applies the blocked layout: code hidden, refresh disabled, explanation panel
     * and action button shown. Case 3 reverses this, and an unknown code keeps the blocked layout.
     * Codes: 1 not logged in, 2 not verified, 3 show code, 4 not opened, 5 low balance, 6 frozen.
     */
    private void showState(int code) {
        // 设置对应显示内容
        // 使用switch case来匹配对应的codeState
        // 不同状态对应不同设置
        codeRefresh.setVisibility(View.GONE);
        refreshTouch.setClickable(false);
        switchActivity.setVisibility(View.VISIBLE);
        codeList.setVisibility(View.GONE);
        notAllowedGroup.setVisibility(View.VISIBLE);
        switch (code) {
            case 1:
                // 设置为未登录的状态
                // 停止刷新任务，取消倒数计时
                cancelRefreshTask();
                // 设置刷新文字
                txtRefreshCode.setText(getContext().getString(R.string.welcome_login));
                // 设置tip文字
                codeTip.setText(R.string.code_tip_login);
                // 设置switch activity文字
                switchActivity.setText(R.string.code_tip_login_to);

                // 设置点击事件，跳转到对应的过程中
                switchActivity.setOnClickListener(new View.OnClickListener() {
                    // Each case installs a new listener, replacing the one left by the previous
                    // state.
                    @Override
                    public void onClick(View view) {
                        NavigatorKt.openLogin(getContext());
                    }
                });

                break;
            case 2:
                // 设置为未认证的状态
                cancelRefreshTask();
                // 设置刷新文字
                txtRefreshCode.setText(getContext().getString(R.string.welcome_proof));
                // 设置tip文字
                codeTip.setText(R.string.code_tip_proof);
                // 设置switch activity文字
                switchActivity.setText(R.string.code_tip_proof_to);

                // 设置点击事件，跳转到对应的过程中
                switchActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigatorKt.openCertOne(getContext());
                    }
                });
                break;
            case 3:
                // 设置为显示二维码的状态
                switchActivity.setVisibility(View.GONE);
                codeList.setVisibility(View.VISIBLE);
                codeRefresh.setVisibility(View.VISIBLE);
                refreshTouch.setClickable(true);

                notAllowedGroup.setVisibility(View.GONE);
                break;
            case 4:
                // 设置为未开通的状态
                cancelRefreshTask();
                // 设置刷新文字
                txtRefreshCode.setText(getContext().getString(R.string.welcome_proof));
                // 设置tip文字
                codeTip.setText(R.string.code_tip_qr_open);
                // 设置switch activity文字
                switchActivity.setText(R.string.code_tip_qr_open_to);

                // 设置点击事件，跳转到对应的过程中
                switchActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The open request's outcome arrives at openCardHandler: what 0 reruns the
                        // checks, and 304 opens the fee page.
                        OpenQRCodeReq openQRCodeReq = new OpenQRCodeReq();
                        OpenQRCodeBusiness.openQRCode(rootView.getContext(), openQRCodeReq, openCardHandler);
                        if (openDialog != null) {
                            openDialog.dismiss();
                        }
                    }
                });

                break;
            case 5:
                // 设置为余额不足的状态
                cancelRefreshTask();
                // 设置刷新文字
                txtRefreshCode.setText(getContext().getString(R.string.welcome_proof));
                // 设置tip文字
                codeTip.setText(R.string.code_tip_balance_lack);
                // 设置switch activity文字
                switchActivity.setText(R.string.code_tip_balance_lack_to);

                // 设置点击事件，跳转到对应的过程中
                switchActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button in state 5 leads to the wallet screen to top up.
                        Intent intent = new Intent(rootView.getContext(), WalletActivity.class);
                        startActivity(intent);
                    }
                });

                break;
            case 6:
                // 设置为账户已冻结的状态
                // 设置刷新文字
                txtRefreshCode.setText(getContext().getString(R.string.welcome_proof));
                // 设置tip文字
                codeTip.setText(R.string.code_tip_freeze_account);
                // 设置switch activity点击区域不可见
                switchActivity.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * Turns a hex payload into a QR bitmap, shows it, and uses up one cached code use.
     */
    private void showQrCode(String data) {
        AppLog.logDebug(TAG, "原始数据" + data);
        byte[] decodedHex = HexUtil.hexToBytes(data);

        String qrcodeStr = null;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so no byte is lost; for example, the
            // bytes 0x41 and 0xFF become U+0041 and U+00FF. Every Java platform supports this
            // charset, so the catch branch leaves qrcodeStr null only in theory.
            qrcodeStr = new String(decodedHex, "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppLog.logDebug(TAG, "qrcodeStr:" + qrcodeStr);
        AppLog.logDebug(TAG, "qrcodeStr:" + Arrays.toString(decodedHex));

        WindowManager manager = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int min = manager.getDefaultDisplay().getWidth();
        // The square size is the display width in pixels minus 150; for example, a width of 1080
        // gives 930 by 930.
        screenWidth = min - 30 - 120;
        AppLog.logDebug(TAG, "ScreenWidth:" + screenWidth);

        Bitmap bitmap = null;
        try {
            bitmap = QrCodes.createQrCode(qrcodeStr, screenWidth, screenWidth, null, true);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // 当Bitmap生成失败时，重新生成一次
        if (bitmap == null) {
            // One retry when the first attempt threw or returned null. This call is outside a try,
            // so a second failure goes to the catch in loadQrCode.
            bitmap = QrCodes.createQrCode(qrcodeStr, screenWidth, screenWidth, null, true);
        }

        // set into the view
        imgQRCode.setImageBitmap(bitmap);

        // 当前为手动刷新时只更改二维码内容
        // 不重计时间
        if (!isRefreshing) {
            txtRefreshCode.setText(getContext().getString(R.string.code_refresh_tip));
        }

        // Lowers the cached use count by one for each code shown, for example from 3 to 2. When
        // the count reaches 0, the next load requests new code data instead.
        CachePrefs.saveAvailableNum(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext()),
                CachePrefs.getAvailableNum(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext())) - 1);

        imgQRCode.setClickable(true);
        Log.d("DevisRun", String.valueOf(isRefreshing));
        // State 3 swaps the blocked panel for the code view.
        showState(3);
        try {
            MainActivity.instance.setFullBrightness();

        } catch (Exception e) {
            AppLog.logError(TAG, "在设置高亮时出错");
        }
    }

    /**
     * Fifth step: the stored balance in cents is converted by AmountUtil.centsToYuan and parsed as
     * a double. Only a value above 0 goes on to loadQrCode. Any exception, including one from
     * isCertValid, is printed and the panel is left as it was.
     */
    private void checkBalance() {
        // 余额大于0时加载二维码
        try {
            String index = WalletPrefs.getBalance(rootView.getContext());
            double balance = Double.valueOf(AmountUtil.centsToYuan(index));
            if (balance > 0) {
                loadQrCode();
            } else {
                imgQRCode.setImageResource(0);
                showState(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the dialog_logout layout with its hint text replaced. The dialog is built on first
     * use, and the confirm button opens the wallet.
     */
    private void showBalanceLackDialog() {
        if (balanceDialog == null) {
            balanceDialog = new Dialog(rootView.getContext(), R.style.edit_AlertDialog_style);
            balanceDialog.setContentView(R.layout.dialog_logout);
            dialogWindow = balanceDialog.getWindow();
            TextView cancel = dialogWindow.findViewById(R.id.tt_cancel);
            TextView confirm = dialogWindow.findViewById(R.id.tt_confirm);
            TextView tt_hint = dialogWindow.findViewById(R.id.tt_hint);
            tt_hint.setText("账户余额不足，请前往充值");
            cancel.setOnClickListener(view -> balanceDialog.dismiss());
            confirm.setOnClickListener(view -> {
                Intent intent = new Intent(rootView.getContext(), WalletActivity.class);
                startActivity(intent);
                balanceDialog.dismiss();
            });
        }
        // Dismissing before show makes a repeated call show the same dialog again.
        balanceDialog.dismiss();
        balanceDialog.show();
    }


    /**
     * Second step: an unverified user sees state 2; a verified user goes on to the freeze check.
     */
    private void checkRealName() {
        if (UserPrefs.isCertified(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext()))) {
            AppLog.logDebug(TAG, "已实名");
            checkFreezeState();
        } else {
            AppLog.logDebug(TAG, "未实名");
            imgQRCode.setImageResource(0);
            showState(2);
        }
    }

    /**
     * Entry point of the chain, called from onResume, auto refresh and the code-request reply. It
     * does nothing while LogoutHelper reports a reset in progress. A logged-in user gets the code
     * list shown first, and later steps may replace it.
     */
    private void checkLogin() {
        if (LogoutHelper.isResetting()) {
            AppLog.logError(TAG, "=====登录异常=====");
            return;
        }
        if (UserPrefs.isLoggedIn(rootView.getContext())) {
            AppLog.logDebug(TAG, "已登录");
            codeList.setVisibility(View.VISIBLE);
            switchActivity.setVisibility(View.GONE);
            checkRealName();
        } else {
            AppLog.logDebug(TAG, "未登录");
            imgQRCode.setImageResource(0);
            showState(1);
        }
    }

    /**
     * Runs on the executor thread, and only when auto refresh is on and no manual countdown is
     * active. It posts a message rather than touching views.
     */
    private class AutoRefreshRunnable implements Runnable {
        @Override
        public void run() {
            if (isAutoRun && !isRefreshing) {
                AppLog.logDebug(TAG, "isAutoRun&&!isRun 自动刷新开启且手动刷新关闭");
                // 通知主线程更新数据
                autoRefreshHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * what 0 means the code was opened: the checks rerun from checkRealName, without the login
     * check. 304 carries a fee in the "amount" extra, which is passed on to OpenCardActivity.
     * Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    public void initOpenCardHandler() {
        openCardHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // 关闭OpenDialog
                        if (openDialog != null) {
                            openDialog.dismiss();
                        }
                        // 开通成功后执行刷新认证流程
                        checkRealName();
                        break;
                    case 304:
                        Bundle data = msg.getData();
                        AppLog.logDebug(TAG, "开卡费用：" + data.getInt("amount"));
                        Intent intent = new Intent(rootView.getContext(), OpenCardActivity.class);
                        intent.putExtra("amount", data.getInt("amount"));
                        rootView.getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * The loading dialog is dismissed for every reply, including failures, but only what 0 reruns
     * the check chain.
     */
    @SuppressLint("HandlerLeak")
    public void initQrCodeHandler() {
        qrCodeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                switch (msg.what) {
                    case 0:
                        AppLog.logDebug(TAG, "请求二维码成功");
                        // 返回码正常时调用登录验证流程，保证流程正常
                        checkLogin();
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @OnClick({R.id.rl_ride_record, R.id.rl_wallet, R.id.refresh_touch, R.id.code_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet:
                // 判断是否已登录
                if (UserPrefs.isLoggedIn(rootView.getContext())) {
                    // 已实名时跳转钱包界面
                    if (UserPrefs.isCertified(rootView.getContext(), UserPrefs.getPhoneNumber(rootView.getContext()))) {
                        Intent intent = new Intent(rootView.getContext(), WalletActivity.class);
                        rootView.getContext().startActivity(intent);
                    } else {
                        showState(2);
                    }

                } else {
                    // 设置为未登录状态
                    showState(1);
                }
                break;
            case R.id.rl_ride_record:
                // 判断是否已登录
                if (UserPrefs.isLoggedIn(rootView.getContext())) {
                    // 跳转乘车记录界面
                    startActivity(new Intent(rootView.getContext(), RideRecordActivity.class));
                } else {
                    // 设置为未登录状态
                    showState(1);
                }
                break;

            case R.id.refresh_touch:
                // Taps that come too quickly one after another are dropped before any check runs.
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                // 点击刷新二维码
                if ("0".equals(UserPrefs.getOpenQR(rootView.getContext()))) {
                    // 设置为未开通状态
                    showState(4);
                } else {
                    // 刷新二维码
                    if (!isRefreshing || countdownSeconds == 15) {
                        // Redraws the code through the checks, skipping the login check, then
                        // starts the countdown only when the balance is above 0; otherwise it
                        // shows the low-balance dialog.
                        checkRealName();

                        try {
                            String balance_index = WalletPrefs.getBalance(rootView.getContext());
                            double balance = Double.valueOf(AmountUtil.centsToYuan(balance_index));
                            if (balance > 0) {
                                manualRefresh();
                            } else {
                                showBalanceLackDialog();
                            }
                        } catch (Exception e) {
                            AppLog.logError(TAG, e.toString());
                        }
                    }
                }
                break;

            case R.id.code_help:
                Intent intent = new Intent(getContext(), RideAssistanceActivity.class);
                // Starts the help screen through startActivities with a one-element array.
                getContext().startActivities(new Intent[]{intent});
                break;
        }
    }


    /**
     * Inflates and binds the layout and creates both result handlers. The checks begin only in
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 生成页面view
        rootView = inflater.inflate(R.layout.fragment_code, container, false);
        // 绑定该Fragment
        ButterKnife.bind(this, rootView);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(rootView.getContext());
        }

        // 设置默认文字
        txtRefreshCode.setText(getContext().getString(R.string.welcome_text));
        txtRefreshCode.setTextColor(Color.parseColor("#D9000000"));

        initOpenCardHandler();
        initQrCodeHandler();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown task. The auto-refresh executor is shut down in onStop instead.
        cancelRefreshTask();
        countdownSeconds = 15;
        isRefreshing = false;
    }

    /**
     * A fragment shown or hidden by a transaction gets no onResume or onStop call, so this method
     * calls them itself; the visibility flag controls brightness during the countdown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 当从再就切到当前页面时会执行onResume方法
            AppLog.logDebug(TAG, "onHiddenChanged 执行");
            onResume();
            isHiddenFlag = false;
        } else {
            isHiddenFlag = true;
            onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Does nothing while hidden; onHiddenChanged calls it again when the fragment becomes
        // visible.
        if (isHidden()) {
            return;
        }
        AppLog.logDebug(TAG, "onResume");
        // During a logout reset the method returns here, so auto refresh is not started either.
        if (LogoutHelper.isResetting()) {
            AppLog.logError(TAG, ".........登录异常.......");
            return;
        }
        try {
            String balance_index = WalletPrefs.getBalance(rootView.getContext());
            double balance = Double.valueOf(AmountUtil.centsToYuan(balance_index));
            // A zero or negative balance clears any old code before the checks run. If the balance
            // cannot be parsed, checkLogin is skipped but auto refresh still starts below.
            if (balance <= 0) {
                imgQRCode.setImageResource(0);
            }
            checkLogin();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logError(TAG, "发生错误...");
        }


        // 启动定时任务
        isAutoRun = true;
        startAutoRefresh();
    }


    /**
     * shutdown lets a tick already running finish but schedules no more. A manual RefreshTask
     * keeps running, since it is stopped only in cancelRefreshTask.
     */
    @Override
    public void onStop() {
        super.onStop();
        isAutoRun = false;
        // 退出activity时关闭定时任务
        if (refreshExecutor != null) {
            refreshExecutor.shutdown();
            refreshExecutor = null;
        }

        if (autoRefreshExecutor != null) {
            autoRefreshExecutor.shutdown();
            autoRefreshExecutor = null;
            AppLog.logDebug(TAG, "scheduledExecutorService3.shutdown()");
        }
    }
}

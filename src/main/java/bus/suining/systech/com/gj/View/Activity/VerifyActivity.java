/*
 * Screen where the user types the SMS code sent to the phone number passed in the intent, with
 * behaviour chosen by the "businessType" extra. initData masks the number into a hint, starts a
 * one-second countdown that locks the resend link, and hooks the code input so that a finished
 * entry either logs in directly or verifies the code. Each network call reports back as a Message
 * to its own Handler, where what == 0 counts as success, leading to the main screen for login or
 * to PasswordActivity for the other types. countdownSeconds is shared between the scheduler thread
 * and the main thread and is guarded by synchronizing on the activity.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.View.Custom.VerifyCode;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.DeviceUtil;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.business.MsgVerifyBusiness;
import bus.suining.systech.com.gj.business.SendMsgBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.suining.bus.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerifyActivity extends BaseAcitivty {

    @BindView(R.id.vc_code)
    VerifyCode vcCode;
    @BindView(R.id.tt_hint)
    TextView ttHint;
    @BindView(R.id.tt_send)
    TextView ttSend;

    /**
     * Seconds left on the resend link, written by CountdownTask on the scheduler thread and reset
     * by sendCodeHandler, both under the activity lock; it runs down to -1, which is the value
     * that re-enables the link.
     */
    private volatile int countdownSeconds = 60;
    private String tel = "";
    private String businessType;
    /**
     * Created once by startCountdown and kept for the activity's life, so a resend only has to
     * reset countdownSeconds for the running task to start ticking again; shut down in onDestroy.
     */
    private ScheduledExecutorService countdownScheduler = null;

    private LoadingDialog loadingDialog;

    private static String TAG = "VerifyActivity";


    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (countdownSeconds > 0){
                ttSend.setClickable(false);
                ttSend.setTextColor(ContextCompat.getColor(VerifyActivity.this,R.color.validation));
                ttSend.setText("重新获取(" + countdownSeconds + ")");
            } else {
                ttSend.setClickable(true);
                ttSend.setTextColor(Color.parseColor("#3284DD"));
                ttSend.setText(getString(R.string.login_send_again));
            }

        }
    };

    @SuppressLint("HandlerLeak")
    Handler inputCompleteHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLog.logDebug(TAG, "输入完成  开始校验验证码");
            onInputComplete();
        }
    };

    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            loadingDialog.dismiss();
            if (msg.what == 0) {
                //跳转主页
                openActivity(MainActivity.class);
                BaseAcitivty.finishAllExceptMain();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler sendCodeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            if(msg.what == 0) {

                try{
                    synchronized (VerifyActivity.this) {
                        countdownSeconds = 60;
                    }
                    startCountdown();
                    vcCode.clear();
                } catch (Exception e) {
                    AppLog.logDebug(TAG, "ClearEditText Exception " + e.toString());
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler verifyCodeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            if(msg.what == 0) {
                openPasswordActivity();
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        registerActivity(this);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Only sets the title; an unknown type leaves it unchanged, and a null type throws
     * NullPointerException from the string switch, so the intent must carry "businessType".
     */
    private void applyBusinessType(String businessType){
        switch (businessType){
            case "register":
                setTitleText("手机号注册");
                break;
            case "retrievePassword":
                setTitleText("忘记密码");
                break;
            case "login":
                setTitleText("验证码登入");
                break;
            case "cancelAccount":
                setTitleText("注销账户");
                break;
        }
    }
    /**
     * The phone number must be exactly 11 characters; otherwise the method returns early and there
     * is no hint, no countdown and no input listener. For "13812345678" the hint ends in
     * "138****5678".
     */
    private void initData() {
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }

        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        businessType = intent.getStringExtra("businessType");
        AppLog.logDebug(TAG, "Tel:" + tel + "  businessType:" + businessType);
        applyBusinessType(businessType);
        if (StringUtil.isEmpty(tel)) {
            AppLog.logDebug(TAG, "手机号为空");
            return;
        }
        if (tel.length() != 11) {
            AppLog.logDebug(TAG, "手机号长度不为11");
            return;
        }
        String header = tel.substring(0, 3);
        String tail = tel.substring(tel.length() -4, tel.length());
        String hint = "已向发送6位验证码至" + header + "****" + tail;
        ttHint.setText(Html.fromHtml(hint));
        startCountdown();

        vcCode.setHandler(inputCompleteHandler);
    }

    /**
     * The first tick runs at once (delay 0) and each later one one second after the last finishes.
     */
    private void startCountdown() {
        if (countdownScheduler == null) {
            countdownScheduler = Executors.newSingleThreadScheduledExecutor();
            countdownScheduler.scheduleWithFixedDelay(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
        }
    }
    private class CountdownTask implements Runnable{
        @Override
        public void run() {
            synchronized (VerifyActivity.this) {
                // A tick at 0 still posts and then drops the counter to -1, so the handler gets
                // one message showing the re-enabled state, after which ticks go quiet until a
                // resend resets the counter.
                if (countdownSeconds >=0){
                    countdownHandler.sendEmptyMessage(0);
                    countdownSeconds--;
                }
            }
        }
    }


    /**
     * The request carries the phone, the typed code, the login type, the push registration ID and
     * the device ID, and is stored in DataCache under TAG before the call; the result goes to
     * loginHandler.
     */
    private void login() {
        LoginBodyReq req = new LoginBodyReq(tel,vcCode.getEditContent(),"login",JPushInterface.getRegistrationID(this),
                DeviceUtil.getDeviceId(this),"");
        DataCache.getInstance().put(TAG, req);
        LoginBusiness.login(this, req, loginHandler);

    }



    private void onInputComplete(){


        // Only "login" logs in directly; every other type, "cancelAccount" included, verifies the
        // code under "register" if it is register and "retrievePassword" otherwise.
        if ("login".equals(businessType)){
            AppLog.logDebug(TAG, "输入完成   登录");
            login();
        }else {
            AppLog.logDebug(TAG, "输入完成   校验验证码");
            MsgVerifyReq req = new MsgVerifyReq();
            req.setPhoneNo(tel);
            req.setMessageCode(vcCode.getEditContent());
            AppLog.logDebug(TAG, "短信验证码内容:******");
            if("register".equals(businessType))
                req.setBusinessType("register");
            else
                req.setBusinessType("retrievePassword");

            MsgVerifyBusiness.verifyMsg(this, req, verifyCodeHandler);
            loadingDialog.show();
        }


    }



    private void openPasswordActivity(){
        Intent intent = new Intent(VerifyActivity.this, PasswordActivity.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("tel", tel);
        startActivityForResult(intent, 1);
    }


    /**
     * 发送验证码
     */
    private void sendCode(String businessType){

        // The result goes to sendCodeHandler, which restarts the countdown only on success.
        MsgReq req = new MsgReq(tel, businessType);
        SendMsgBusiness.sendMsg(this, req, sendCodeHandler);
        loadingDialog.show();
        AppLog.logDebug(TAG, "send and interval = " + countdownSeconds);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, the result PasswordActivity gives when it
        // finishes without setting one, so that case closes this screen too.
        if (requestCode == 1 && resultCode == 0){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
        // Nulling the field after shutdown means a later startCountdown would build a fresh
        // scheduler rather than reuse a stopped one.
        if (countdownScheduler != null) {
            countdownScheduler.shutdown();
            countdownScheduler = null;
        }
    }

    @OnClick({R.id.back, R.id.tt_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back :
                finish();
                break;
            case R.id.tt_send:
                // Any type other than login and retrievePassword, "cancelAccount" included, asks
                // for a "register" code.
                if ("login".equals(businessType))
                    sendCode("login");
                else if ("retrievePassword".equals(businessType))
                    sendCode("retrievePassword");
                else
                    sendCode("register");
                break;
        }
    }
}

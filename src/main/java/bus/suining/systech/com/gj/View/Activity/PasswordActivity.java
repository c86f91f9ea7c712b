/*
 * Collects a new password twice and, depending on the businessType extra, sends it as a
 * registration, a password reset or a password change for the phone number passed in the tel
 * extra. Submit runs validateAndSubmit, which checks both fields and hands off to submitRequest.
 * Each request is cached in DataCache under the key "PasswordActivity" and sent through a business
 * class that reports back on a Handler, where what == 0 means success. A successful registration
 * goes straight into login(), whose handler opens MainActivity. A successful reset shows a
 * confirmation dialog, and a successful change just finishes. The shared LoadingDialog is shown
 * after each request and dismissed by the handlers.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.suining.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.suining.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.DeviceUtil;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.business.PasswordBusiness;
import bus.suining.systech.com.gj.business.RegisterBusiness;
import bus.suining.systech.com.gj.business.UpdatePwdBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.suining.bus.R;

/**
 * 设置、重置及修改密码页面
 */
public class PasswordActivity extends BaseAcitivty {
    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    /**
     * Created once in initData and shared by every request path; each handler or early return has
     * to dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Never null after initData, because a missing tel extra is replaced by an empty string.
     */
    private String phone;
    /**
     * Picks the request in submitRequest; null or any value other than retrievePassword or
     * updatePassword falls through to registration.
     */
    private String businessType = "";

    /**
     * Must run after ButterKnife.bind, since it writes to the bound title and button and installs
     * filters on both password fields.
     */
    private void initData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        setNoSpaceFilter(etPwd1);
        setNoSpaceFilter(etPwd2);
        Intent intent = getIntent();
        phone = intent.getStringExtra("tel");
        businessType = intent.getStringExtra("businessType");
        AppLog.logDebug("PasswordActivity", "Tel:" + phone + "   BusinessType:" + businessType);
        if (phone == null){
            phone = "";
        }
        // Reset and change share one title and relabel the button; every other type keeps the
        // layout's button text and gets the set-password title.
        if (("retrievePassword").equals(businessType) || "updatePassword".equals(businessType)) {
            ttTitle.setText(getString(R.string.login_pwd_reset));
            btnSubmit.setText(getString(R.string.submit));
        } else {
            ttTitle.setText(getString(R.string.login_pwd_title));
        }
    }
    /**
     * 请求登录服务
     */
    private void login() {
        // Runs only from registerHandler after registration succeeds, while the loading dialog is
        // still showing, so every early return has to dismiss it.
        String pwd = etPwd1.getText().toString().trim();
        // checkPhone returns a message string; only the login_correct text means the number
        // passed, and any other text is shown to the user as the error.
        String checkResult = LoginValidator.checkPhone(this, phone);
        if (!getString(R.string.login_correct).equals(checkResult)) {
            ToastUtil.show(this, checkResult, 1500);
            loadingDialog.dismiss();
            return;
        }
        // Repeats the 6 to 18 character rule of validateAndSubmit on the trimmed text.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtil.show(this, "密码的长度为6到18位", 1500);
            loadingDialog.dismiss();
            return;
        }
        LoginBodyReq bodyReq = new LoginBodyReq();
        bodyReq.setBusinessType("login");
        bodyReq.setPhoneNo(phone);
        bodyReq.setUserPassword(pwd);
        // The channel carries the JPush registration ID and deviceUuid the device identifier, the
        // same pair that registration sends.
        bodyReq.setChannel(JPushInterface.getRegistrationID(this));
        bodyReq.setDeviceUuid(DeviceUtil.getDeviceUuid(this));
        // Uses the same DataCache key as every request built in submitRequest.
        DataCache.getInstance().put("PasswordActivity", bodyReq);
        LoginBusiness.login(this, bodyReq, loginHandler);
        // Shown after the call is made; the result arrives later through loginHandler, which
        // dismisses the dialog.
        loadingDialog.show();
    }
    /**
     * 限制输入空格
     */
    public static void setNoSpaceFilter(EditText editText) {
        // The filter drops an insertion only when the whole inserted text is exactly one space,
        // newline or carriage return. Returning null keeps the input, so a pasted chunk such as
        // "ab c" passes unchanged.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals(" ")
                        || source.toString().contentEquals("\n")
                        || source.toString().contentEquals("\r")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so any filter set earlier on this
        // field is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 提交请求信息
     */
    private void submitRequest() {
        // businessType selects one of three requests: reset sends the phone number, change sends
        // only the password, and registration also sends the JPush ID and the device UUID.
        if (("retrievePassword").equals(businessType)){
            AppLog.logDebug("PasswordActivity","重置密码");
            PwdReq pwdReq = new PwdReq();
            pwdReq.setPhoneNo(phone);
            pwdReq.setUserPassword(etPwd1.getText().toString().trim());
            DataCache.getInstance().put("PasswordActivity", pwdReq);
            PasswordBusiness.resetPassword(this, pwdReq, retrievePwdHandler);
            loadingDialog.show();
        }else if ("updatePassword".equals(businessType)){
            AppLog.logDebug("PasswordActivity", "修改密码");
            UpdatePwdReq pwdReq = new UpdatePwdReq();
            pwdReq.setUserPassword(etPwd1.getText().toString().trim());
            DataCache.getInstance().put("PasswordActivity", pwdReq);
            UpdatePwdBusiness.updatePassword(this,pwdReq,updatePwdHandler);
            loadingDialog.show();
        }else{
            AppLog.logDebug("PasswordActivity", "注册");
            RegisterReq registerReq = new RegisterReq();
            registerReq.setPhoneNo(phone);
            registerReq.setUserPassword(etPwd1.getText().toString().trim());
            registerReq.setChannel(JPushInterface.getRegistrationID(this));
            registerReq.setDeviceUuid(DeviceUtil.getDeviceUuid(this));
            DataCache.getInstance().put("PasswordActivity", registerReq);
            RegisterBusiness.register(this, registerReq, registerHandler);
            loadingDialog.show();
        }

    }
    /**
     *  重置密码成功弹窗
     */
    private void showSuccessDialog(){
        Dialog retrieveDialog = new Dialog(this, R.style.edit_AlertDialog_style);
        retrieveDialog.setContentView(R.layout.dialog_pwd);
        // Not cancelable, so back or an outside tap cannot close it; only the confirm text does,
        // which sets result code 0 and finishes the activity.
        retrieveDialog.setCancelable(false);
        Window retrieveWindow = retrieveDialog.getWindow();
        TextView ttConfirm = retrieveWindow.findViewById(R.id.tt_confirm);
        ttConfirm.setOnClickListener(v -> {
            setResult(0);
            retrieveDialog.dismiss();
            finish();
        });
        retrieveDialog.show();
    }

    /**
     * 检验密码的格式
     */
    private void validateAndSubmit(){
        // Checks run in a fixed order and stop at the first failure: match, non-empty, 6 to 18
        // characters, then LoginValidator.isPasswordValid. For example, "abc12" typed twice fails
        // on length.
        String pwd = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // Compared after trimming, so the two texts must match exactly apart from leading or
        // trailing whitespace.
        if(!pwd.equals(pwd2)){
            ToastUtil.show(this, "您两次输入的密码不一致", 1500);
            return;
        }
        if (StringUtil.isEmpty(pwd)){
            ToastUtil.show(this, "请输入密码", 1500);
            return;
        }
        if(pwd.length() < 6 || pwd.length() > 18){
            ToastUtil.show(this, "密码的长度为6到18位", 1500);
            return;
        }
        if (!LoginValidator.isPasswordValid(pwd)) {
            ToastUtil.show(this, "密码必须包含字母和数字", 1500);
            return;
        }
        submitRequest();
    }
    /**
     * Bound to back and submit by the generated binding, which wraps both in a debouncing
     * listener; back just finishes without setting a result.
     */
    @OnClick({R.id.back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                validateAndSubmit();
                break;
        }
    }

    //登录回调
    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            // The dialog is dismissed for every outcome. Only what == 0 leaves the page, opening
            // MainActivity and finishing this one; a failure keeps the user here.
            if (msg.what == 0) {
                openActivity(MainActivity.class);
                finish();
            }
        }
    };
    //注册回调
    @SuppressLint("HandlerLeak")
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On success the loading dialog stays visible because login() takes it over; on
            // failure it is dismissed here.
            if (msg.what == 0) {//注册成功
                login();
            } else {
                loadingDialog.dismiss();
            }
        }
    };
    /**
     *  修改密码回调
     */
    @SuppressLint("HandlerLeak")
    Handler updatePwdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On success this shows a toast and finishes without setting a result; on failure only
            // the dialog is dismissed.
            loadingDialog.dismiss();
            if (msg.what == 0){//修改成功
                ToastUtil.show(PasswordActivity.this,"修改密码成功",2000);
                finish();
            }
        }
    };
    /**
     *  重置密码回调
     */
    @SuppressLint("HandlerLeak")
    Handler retrievePwdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            // Success opens the non-cancelable confirmation dialog, which finishes the page with
            // result 0.
            if (msg.what == 0){//重置成功
                showSuccessDialog();
            }
        }
    };
    //---------------------------------------------------------------------------------------生命周期分割线
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initData,
        // which touches the bound views.
        setContentView(R.layout.activity_password);
        registerActivity(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

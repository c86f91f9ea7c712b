/*
 * Runs SMS login, or password recovery when the "businessType" extra is "retrievePassword". A tap
 * on btn_verify checks the phone format locally and then asks the server whether the number is
 * registered. For a registered number, SendMsgBusiness is given the handler and sends the code,
 * and that handler later re-enables the button and opens VerifyActivity when the message's what is
 * 0. The loading dialog and btnVerify state are shared across these steps: the dialog is shown
 * before the network calls and dismissed by the handler or on an unregistered result.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.api.RegisterCheckService;
import bus.suining.systech.com.gj.business.SendMsgBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.LogUtils;
import com.suining.bus.R;

/**
 * 短信登录页面
 */
public class MsgLoginActivity extends BaseAcitivty {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.tt_register)
    TextView ttRegister;
    @BindView(R.id.tt_login_account)
    TextView ttAccount;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    private LoadingDialog loadingDialog;
    private String businessType;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            btnVerify.setClickable(true);
            btnVerify.setBackgroundResource(R.drawable.bg_btn);
            if (msg.what == 0) {
                goToVerify();
            }
        }
    };

    /**
     * Forwards the trimmed phone and the mode. Any mode other than "retrievePassword", including a
     * missing extra, becomes "login". finish() removes this screen so that going back from
     * VerifyActivity does not return here.
     */
    private void goToVerify(){
        Intent intent = new Intent(MsgLoginActivity.this, VerifyActivity.class);
        intent.putExtra("tel", etPhone.getText().toString().trim());
        if("retrievePassword".equals(businessType)){
            intent.putExtra("businessType", "retrievePassword");
        }else{
            intent.putExtra("businessType", "login");
        }
        startActivity(intent);
        finish();
    }

    /**
     * loadingDialog.getDialog() is handed to SimpleSubscriber along with the request.
     */
    private void checkRegistered(final String phone) {
        loadingDialog.show();
        IsRegisteredReq req = new IsRegisteredReq(phone);
        RegisterCheckService service = RetrofitClient.createService(RegisterCheckService.class);
        RetrofitClient.request(service.isRegistered(
                HeaderParams.getUserHeaders(MsgLoginActivity.this),
                req), new SimpleSubscriber<CommonResp<IsRegisteredResp>>(MsgLoginActivity.this, loadingDialog.getDialog()) {
            @Override
            public void onNext(CommonResp<IsRegisteredResp> isRegisteredResp) {
                LogUtils.debug("isRegister result  = " + isRegisteredResp.toString());
                // Status 0 means the server answered the check, so data is read and handled. Any
                // other status shows the server's own message for 1.5 s.
                if (isRegisteredResp.getStatus() == 0) {
                    boolean isRegister = isRegisteredResp.getData().isRegister();
                    handleRegisterResult(isRegister, phone);

                } else {
                    ToastUtil.show(MsgLoginActivity.this, isRegisteredResp.getMsg(), 1500);
                }
            }
        });
    }

    private void initView() {
        // Read once here and reused by goToVerify and handleRegisterResult, so those two always
        // agree with the title shown.
        businessType = getIntent().getStringExtra("businessType");
        if("retrievePassword".equals(businessType)){
            ttTitle.setText(getString(R.string.login_forget_title));
            ttAccount.setVisibility(View.GONE);
            ttRegister.setVisibility(View.GONE);
        }else{
            ttTitle.setText(getString(R.string.login_by_msg));
            ttAccount.setVisibility(View.VISIBLE);
            ttRegister.setVisibility(View.VISIBLE);
        }

        // Created here before any click can reach verifyPhone or the handler, both of which use it
        // without a null check.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The clear icon shows only while the phone field has focus.
        etPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                imgClean.setVisibility(View.VISIBLE);
            } else {
                imgClean.setVisibility(View.GONE);
            }
        });
    }

    private void verifyPhone() {
        String phone = etPhone.getText().toString().trim();
        String message = LoginValidator.checkPhone(this, phone);
        // The validator returns a message, and the phone counts as valid only when that message
        // equals the login_correct string. Any other text is shown to the user as the reason.
        if (getString(R.string.login_correct).equals(message)) {
            checkRegistered(phone);
            loadingDialog.show();
        } else {
            ToastUtil.show(this, message, 1500);
        }
    }

    /**
     * Also receives the phone that checkRegistered was called with, so the SMS goes to the number
     * that was checked even if the field has been edited since.
     */
    private void handleRegisterResult(boolean isRegister, final String phone) {
        if (isRegister) {
            //已注册
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            MsgReq msgReq = new MsgReq();
            msgReq.setPhoneNo(phone);
            if("retrievePassword".equals(businessType)){
                msgReq.setBusinessType("retrievePassword");
            }else{
                msgReq.setBusinessType("login");
            }
            SendMsgBusiness.sendMsg(MsgLoginActivity.this, msgReq, handler);
            // The button stays disabled until the handler receives the send result, which keeps
            // repeated taps from sending more codes.
            btnVerify.setClickable(false);
            btnVerify.setBackgroundResource(R.drawable.bg_btn_disable);
        } else {
            //该手机号未注册，请先注册
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            // In recovery mode the toast leaves out the prompt to register, which matches initView
            // hiding the register link in that mode.
            if("retrievePassword".equals(businessType)){
                ToastUtil.show(this, "该手机号未注册", 1500);
            }else{
                ToastUtil.show(this, "该手机号未注册，请先注册", 1500);
            }
        }
    }

    @OnClick({R.id.back, R.id.btn_verify, R.id.tt_login_account, R.id.tt_register, R.id.img_clean})
    public void onClick(View v){
        // Drops rapid repeat taps on all five controls, in addition to the debouncing done by the
        // binding class.
        if (ClickDebounce.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_verify:
                verifyPhone();
                break;
            // Simply finishes, returning to whatever screen opened this one.
            case R.id.tt_login_account:
                finish();
                break;
            case R.id.tt_register:
                openActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.img_clean:
                etPhone.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_login);
        registerActivity(this);
        // Binding must come before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

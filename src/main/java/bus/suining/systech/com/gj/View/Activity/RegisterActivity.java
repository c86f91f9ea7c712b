/*
 * Collects a phone number for sign-up and sends a verification SMS before moving to
 * VerifyActivity. The user must tick the agreement toggle and enter a number that LoginValidator
 * accepts; submitPhone then asks RegisterCheckService whether the number is already registered. An
 * unregistered number goes to SendMsgBusiness with the "register" type, and the next button is
 * disabled. sendCodeHandler restores the button and, on success, opens VerifyActivity and
 * finishes. The agreement line holds two clickable spans that open the agreement and privacy
 * screens.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.AppLog;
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
 * 注册
 */
public class RegisterActivity extends BaseAcitivty {

    private static String TAG = "RegisterActivity";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.tt_agreement)
    TextView ttAgreement;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    private LoadingDialog loadingDialog;

    /**
     * Starts false, so the agreement icon must be tapped once before submitPhone will go on. Only
     * toggleAgreement changes it, which keeps it in step with the icon.
     */
    private boolean agreed = false;

    @SuppressLint("HandlerLeak")
    Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            try {
                btnVerify.setClickable(true);
                btnVerify.setBackgroundResource(R.drawable.bg_btn);
            } catch (Exception e) {
                AppLog.logError(TAG, "设置按钮可点击时出错 " + e.toString());
            }
            if (msg.what == 0) {
                Intent intent = new Intent(RegisterActivity.this, VerifyActivity.class);
                // The number is read from the field again, trimmed the same way submitPhone trims
                // it.
                intent.putExtra("tel", etPhone.getText().toString().trim());
                intent.putExtra("businessType", "register");
                startActivity(intent);
                // Because this screen is finished, back from VerifyActivity does not return here.
                finish();
            }
        }
    };

    /**
     * 校验手机号是否注册
     */
    private void checkPhoneRegistered(final String phone) {
        loadingDialog.show();
        IsRegisteredReq req=new IsRegisteredReq(phone);
        RetrofitClient.request(RetrofitClient.createService(RegisterCheckService.class)
                        .isRegistered(HeaderParams.getUserHeaders(this),req),
                new SimpleSubscriber<CommonResp<IsRegisteredResp>>(RegisterActivity.this,  loadingDialog.getDialog()) {
                    @Override
                    public void onNext(CommonResp<IsRegisteredResp> resp) {
                        LogUtils.debug("isRegister result  = " + resp.toString());
                        if(resp.getStatus()==0){
                            boolean register = resp.getData().isRegister();
                            handleRegisterStatus(register,phone);
                        }else {
                            ToastUtil.show(RegisterActivity.this, resp.getMsg(), 1500);
                        }
                    }
                });
    }

    /**
     * Creates the loading dialog once, shows the clear icon only while the phone field has focus,
     * and appends the agreement text with its two links.
     */
    private void initViews() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                imgClean.setVisibility(View.VISIBLE);
            } else {
                imgClean.setVisibility(View.GONE);
            }
        });

        SpannableString str = new SpannableString("阅读并表示完全同意" + "《用户协议》" + "和" + "《隐私政策》");
        //《用户协议》在9到15，《隐私政策》从16到末尾
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // ClickDebounce.isFastClick drops a tap that follows too soon after the previous
                // one, so the agreement screen does not open twice.
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                openActivity(AgreementActivity.class);
            }

            //修改样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.validation));
                ds.setUnderlineText(false);
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts at 16 and runs to str.length(), which is 22. Span ends are
        // exclusive, so the 和 at index 15 between the two links is not clickable.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                openActivity(SecretActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.validation));
                ds.setUnderlineText(false);
            }
        }, 16, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ttAgreement.setHighlightColor(Color.TRANSPARENT);//设置点击后的颜色为透明
        ttAgreement.append(str);
        // LinkMovementMethod passes taps to the ClickableSpans; without it the links would be
        // styled but would not respond.
        ttAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stops with a toast until the agreement is ticked. LoginValidator returns the login_correct
     * string for a valid number and an error message otherwise, and that message is shown as it
     * is.
     */
    private void submitPhone() {
        if (!agreed) {
            ToastUtil.show(this, "请先同意用户协议和隐私协议", 2000);
            return;
        }
        String inputPhone = etPhone.getText().toString().trim();
        String checkResult = LoginValidator.checkPhone(this, inputPhone);

        if (getString(R.string.login_correct).equals(checkResult)) {
            checkPhoneRegistered(inputPhone);

        } else {
            ToastUtil.show(this, checkResult, 1500);
        }
    }

    private void toggleAgreement() {
        if (agreed) {
            imgAgreement.setImageResource(R.drawable.disagree);
            agreed = false;
        } else {
            imgAgreement.setImageResource(R.drawable.agree);
            agreed = true;
        }
    }

    /**
     * Called only after a successful check. An unregistered, non-empty number triggers the SMS
     * request and disables the button until sendCodeHandler replies. A registered number closes
     * the loading dialog and shows a toast.
     */
    private void handleRegisterStatus(boolean registered,String inputPhone){
        if (!registered) { // 该手机能注册
            if (TextUtils.isEmpty(inputPhone)) {
                return;
            }
            SendMsgBusiness.sendMsg(RegisterActivity.this, new MsgReq(inputPhone, "register"), sendCodeHandler);

            btnVerify.setClickable(false);
            btnVerify.setBackgroundResource(R.drawable.bg_btn_disable);
        } else { //该手机已经注册
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.show(RegisterActivity.this, "该手机号已被注册", 1500);
        }
    }

    @OnClick({R.id.back, R.id.btn_verify, R.id.img_clean, R.id.img_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_verify:// 下一步
                submitPhone();
                break;
            case R.id.img_clean:
                // Clearing the text keeps focus, so the clear icon stays visible.
                etPhone.setText("");
                break;
            case R.id.img_agreement://是否同意用户协议
                toggleAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // initViews must run after ButterKnife.bind because it uses the bound views.
        registerActivity(this);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

}

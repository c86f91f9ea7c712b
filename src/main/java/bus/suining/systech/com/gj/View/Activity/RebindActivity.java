/*
 * Lets a user move the account to a new phone number in two steps. Tapping the verify text
 * validates the number, asks IsRegisteredBusiness whether it is already taken, and only if it is
 * free sends an SMS code through SendMsgBusiness; the SMS handler then runs a 60-second countdown
 * on the verify text. Confirm validates the number and code together and submits a RebindReq. A
 * success result opens OperationSuccessActivity and closes this screen. The three handlers are
 * built in onCreate and share etPhone, validationCode, loadingDialog and countdown.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.business.IsRegisteredBusiness;
import bus.suining.systech.com.gj.business.RebindBusiness;
import bus.suining.systech.com.gj.business.SendMsgBusiness;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class RebindActivity extends BaseAcitivty {
    /**
     * These hold the last validator messages; any value other than the validator's success text is
     * shown to the user as a toast.
     */
    String phoneCheckResult;
    String codeCheckResult;
    /**
     * Seconds left before the verify text is enabled again; set to 60 on each successful send and
     * decremented by the countdown thread.
     */
    int countdown = 60;

    //用于显示网络请求菊花
    private LoadingDialog loadingDialog;

    /**
     * All three handlers are null until onCreate runs its init methods, and onClick passes them to
     * the business calls.
     */
    Handler rebindHandler;
    Handler registerCheckHandler;
    Handler handler;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.text_verify)
    TextView validationCode;

    // 校验新换手机号是否已被注册
    @SuppressLint("HandlerLeak")
    public void initRegisterCheckHandler() {
        // Handles the result of the registration check; only what 0 is acted on, and any other
        // value leaves the screen unchanged.
        registerCheckHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // false means the number is free: the code is sent with the purpose string
                    // changePhoneNo, the verify text stays unclickable until the SMS handler
                    // answers, and the loading dialog is shown.
                    boolean registerResult = msg.getData().getBoolean("isRegister");
                    if (!registerResult) {
                        // 未注册时发送验证码
                        MsgReq msgReq = new MsgReq(etPhone.getText().toString().trim(), "changePhoneNo");
                        SendMsgBusiness.sendMsg(RebindActivity.this, msgReq, handler);
                        validationCode.setClickable(false);
                        loadingDialog.show();
                    } else {
                        // A number that is already taken stops the flow before any SMS is sent.
                        ToastUtil.show(RebindActivity.this,"新手机号已被注册",1500);
                    }
                }
            }
        };
    }

    // 处理换绑手机号的结果
    @SuppressLint("HandlerLeak")
    public void initRebindHandler() {
        rebindHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what == 0 换绑成功，跳转到操作成功页面
                if (msg.what == 0) {
                    // The extra named rebind tells the success screen which operation finished;
                    // only what 0 gets here, and other values leave the user on this form.
                    Intent intent = new Intent(RebindActivity.this, OperationSuccessActivity.class);
                    intent.putExtra("rebind", "rebind");
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

    @OnClick({R.id.back, R.id.text_verify, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_verify:
                if (ClickDebounce.isFastClick())
                    return;
                // The phone is checked locally first, so a number the validator rejects causes no
                // registration request.
                phoneCheckResult = LoginValidator.checkPhone(RebindActivity.this, etPhone.getText().toString().trim());
                if ("正确".equals(phoneCheckResult)) {
                    IsRegisteredBusiness.checkRegistered(this,
                            new IsRegisteredReq(etPhone.getText().toString().trim()),
                            registerCheckHandler);
                } else {
                    ToastUtil.show(RebindActivity.this, phoneCheckResult, 1500);
                }
                break;
            case R.id.btn_confirm:
                // checkLoginInput validates the phone and the code together, and the same
                // changePhoneNo purpose string used for the SMS is sent with the code.
                codeCheckResult = LoginValidator.checkLoginInput(RebindActivity.this,
                        etPhone.getText().toString().trim(),
                        etCode.getText().toString().trim());
                if ("正确".equals(codeCheckResult)) {
                    RebindBusiness.rebindPhone(RebindActivity.this,
                            new RebindReq(etPhone.getText().toString().trim(), "changePhoneNo", etCode.getText().toString().trim()),
                            rebindHandler);
                } else {
                    ToastUtil.show(RebindActivity.this, codeCheckResult, 1500);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind);
        ButterKnife.bind(this);
        registerActivity(this);

        initSmsHandler();
        initRebindHandler();
        initRegisterCheckHandler();
        // The null check keeps a single dialog per activity instance, created before any handler
        // can show or dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(RebindActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    // 处理验证码发送结果，成功后开始倒计时
    @SuppressLint("HandlerLeak")
    public void initSmsHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Clickability is restored and the dialog hidden for every result, so a failed
                // send does not leave the verify text locked.
                validationCode.setClickable(true);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (msg.what == 0) {
                    Toast.makeText(RebindActivity.this, getString(R.string.login_send), Toast.LENGTH_SHORT).show();
                    countdown = 60;
                    // The colors are captured before they turn gray so the original ColorStateList
                    // can be restored when the countdown ends.
                    final ColorStateList verifyColors = validationCode.getTextColors();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Worked example: starting at 60, the loop posts labels 60, 59 down to
                            // 1 and sleeps one second after each, so the text stays disabled for
                            // about 60 seconds before the final post restores it.
                            while (countdown > 0) {
                                // shown copies the value because this thread decrements countdown
                                // before the posted runnable may run on the UI thread.
                                final int shown = countdown;
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        // View updates are posted through runOnUiThread because
                                        // this loop runs on a background thread.
                                        validationCode.setEnabled(false);
                                        validationCode.setTextColor(ContextCompat.getColor(RebindActivity.this, R.color.gray));
                                        validationCode.setText(getString(R.string.login_get_again) + "(" + shown + ")");
                                    }
                                });
                                countdown--;
                                SystemClock.sleep(1000);
                            }
                            runOnUiThread(new Runnable() {
                                @SuppressLint("ResourceAsColor")
                                @Override
                                public void run() {
                                    validationCode.setEnabled(true);
                                    validationCode.setTextColor(verifyColors);
                                    validationCode.setText(getString(R.string.login_verify));
                                }
                            });
                        }
                    }).start();
                }
            }

        };
    }
}

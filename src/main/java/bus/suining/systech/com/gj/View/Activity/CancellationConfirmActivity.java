/*
 * Account-cancellation confirmation screen. The stored phone number is shown, and tapping the
 * verify text sends an SMS request through SendMsgBusiness using the handler field. When that
 * handler gets a success message (what == 0), it starts a background thread that counts 60 seconds
 * down on the verify text and then re-enables it. Tapping confirm checks the stored wallet
 * balance. A positive balance first shows a reusable confirmation dialog; otherwise
 * submitCancellation runs at once. submitCancellation validates the input and sends the request
 * with cancelHandler, whose message 0 opens OperationSuccessActivity and finishes this screen;
 * both handlers are created in onCreate.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.AccountCancelBusiness;
import bus.suining.systech.com.gj.business.SendMsgBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

// 账户注销确认页：发送验证码，点"确认"后经 AccountCancelBusiness.cancelAccount() 提交注销请求。
public class CancellationConfirmActivity extends BaseAcitivty {

    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Besides being a label, the verify text is the click target that sends the SMS and shows the
     * countdown.
     */
    @BindView(R.id.text_verify)
    TextView validationCode;  // 验证码文本

    /**
     * The dialog and its two buttons are created lazily by showLogoutDialog and reused on later
     * taps.
     */
    private TextView confirmView;
    private TextView cancelView;
    private Dialog logoutDialog;

    /**
     * Shared state: the UI-thread handler resets it to 60 and the countdown thread decrements it
     * once per second.
     */
    int countdownSeconds = 60;  // 验证码倒计时60s
    /**
     * cancelHandler receives results of the cancel request and handler receives results of the SMS
     * send; both are assigned in onCreate before any click can use them.
     */
    Handler cancelHandler;
    Handler handler;

    /**
     * 校验手机号和验证码，通过后调注销接口，否则提示校验结果。
     */
    private void submitCancellation() { //注销确定
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The validator's message is kept in the verifyResult field. Only the exact literal "正确"
        // counts as a pass; any other text is shown to the user as a toast.
        verifyResult = LoginValidator.checkLoginInput(this, phone, code);
        if ("正确".equals(verifyResult)) {
            // The first argument names the operation, the same value the SMS request in onClick
            // uses; phone and code are read and trimmed again from the fields.
            CancellationReq cancellationBean = new CancellationReq("cancelAccount",
                    etPhone.getText().toString().trim(),
                    etCode.getText().toString().trim());
            // The result arrives asynchronously on cancelHandler, where only message 0 is acted
            // on.
            AccountCancelBusiness.cancelAccount(this, cancellationBean, cancelHandler);
        } else {
            ToastUtil.show(this, verifyResult, 1500);
        }
    }

    // 余额大于0时弹出注销确认对话框
    private void showLogoutDialog() {
        // The dialog and its listeners are built only once. Later calls reuse the same instance,
        // so the balance in the hint is the one read at first display.
        if (logoutDialog == null) {
            logoutDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            logoutDialog.setContentView(R.layout.dialog_logout);
            Window window = logoutDialog.getWindow();
            TextView hintText = window.findViewById(R.id.tt_hint);
            try {
                // The stored balance is converted from cents to a yuan string for the hint. If
                // reading or converting throws, a generic message without the amount is used
                // instead.
                hintText.setText("你的余额账户还有" + AmountUtil.centsToYuanString(WalletPrefs.getBalance(this)) + "元,是否注销");
            } catch (Exception e) {
                e.printStackTrace();
                hintText.setText("你的账号余额大于零,是否注销");
            }

            confirmView = window.findViewById(R.id.tt_confirm);
            cancelView = window.findViewById(R.id.tt_cancel);
            // Confirming closes the dialog and continues with the same validation path used when
            // the balance is not positive.
            confirmView.setOnClickListener(v -> {
                if (logoutDialog != null) logoutDialog.dismiss();
                submitCancellation();
            });
            cancelView.setOnClickListener(v -> {
                if (logoutDialog != null) logoutDialog.dismiss();
            });
        }
        logoutDialog.dismiss();
        logoutDialog.show();
    }

    @SuppressLint("HandlerLeak")
    public void initSuccessHandler() {
        // Any what other than 0 is ignored, so the screen stays open when cancellation does not
        // succeed.
        cancelHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: {
                        Intent intent = new Intent(CancellationConfirmActivity.this, OperationSuccessActivity.class);
                        intent.putExtra("cancellation", "cancellation");
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the
                        // success page does not return here.
                        finish();
                    }
                    break;
                }
            }
        };
    }

    @OnClick({R.id.back, R.id.btn_confirm, R.id.text_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm: // 确认注销
                // The balance string is parsed as an integer in cents. Any value above 0 needs
                // explicit confirmation in the dialog; 0 or less submits directly.
                if (Integer.parseInt(WalletPrefs.getBalance(this)) > 0) {
                    showLogoutDialog();
                } else {
                    submitCancellation();
                }
                break;
            case R.id.text_verify:
                // Rapid repeated taps are dropped before a second SMS request is sent.
                if (ClickDebounce.isFastClick()) return;
                MsgReq msgReq = new MsgReq(etPhone.getText().toString().trim(), "cancelAccount");
                SendMsgBusiness.sendMsg(this, msgReq, handler);
                // The verify text stays unclickable and the loading dialog stays up until handler
                // receives any reply, which reverses both.
                validationCode.setClickable(false);
                countdownView.show();
                break;
        }
    }

    /**
     * Loading dialog shown while the SMS request is pending; it is created once in onCreate.
     */
    LoadingDialog countdownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_confirm);
        ButterKnife.bind(this);
        registerActivity(this);
        // The phone field is filled from stored preferences, so both the SMS and cancel requests
        // use the saved number.
        etPhone.setText(UserPrefs.getPhoneNumber(this));
        initCodeHandler();
        initSuccessHandler();
        if (countdownView == null)
            countdownView = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @SuppressLint("HandlerLeak")
    public void initCodeHandler() {
        // Every reply, success or not, first restores clickability and closes the loading dialog;
        // only what == 0 starts a countdown.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //重置可点击
                validationCode.setClickable(true);
                if (countdownView != null) countdownView.dismiss();
                if (msg.what == 0) {
                    Toast.makeText(CancellationConfirmActivity.this, getString(R.string.login_send), Toast.LENGTH_SHORT).show();
                    // Resetting to 60 lets a later successful send restart the count from the top.
                    countdownSeconds = 60;
                    // The current text colors are saved before the text turns gray, so they can be
                    // restored when the count reaches zero.
                    final ColorStateList verifyColors = validationCode.getTextColors();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (true) {
                                if (countdownSeconds > 0) {
                                    // The value is copied into a final local because the UI
                                    // runnable runs later, after the counter may already be
                                    // decremented. Example: at 60 the label shows (60), then the
                                    // thread drops the counter to 59 and sleeps one second, so the
                                    // display takes about 60 seconds in total.
                                    final int shownSeconds = countdownSeconds;
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void run() {
                                            validationCode.setEnabled(false);
                                            validationCode.setTextColor(ContextCompat.getColor(CancellationConfirmActivity.this, R.color.gray));
                                            validationCode.setText(getString(R.string.login_get_again) + "(" + shownSeconds + ")");
                                        }
                                    });
                                    countdownSeconds--;
                                    SystemClock.sleep(1000);
                                } else {
                                    // At 0 the verify text is re-enabled with its saved colors and
                                    // default text, and the loop exits, ending the thread.
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint("ResourceAsColor")
                                        @Override
                                        public void run() {
                                            validationCode.setEnabled(true);
                                            validationCode.setTextColor(verifyColors);
                                            validationCode.setText(getString(R.string.login_verify));
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }).start();
                }
            }
        };
    }

    /**
     * Last validation message returned by LoginValidator, written by submitCancellation.
     */
    String verifyResult;

}

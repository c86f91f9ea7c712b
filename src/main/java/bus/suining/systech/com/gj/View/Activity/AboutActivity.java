/*
 * About screen that shows the app version and the customer service phone, opens the agreement and
 * privacy screens, and offers a dial dialog. onCreate sets the layout, binds the views, registers
 * the activity and then loads the text. The back button and back key both finish with result 999,
 * while the ride button finishes with 0, so the caller can tell them apart.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppVersionUtil;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * description: 关于页面
 */
public class AboutActivity extends BaseAcitivty {
    /**
     * Starts empty and is replaced by the stored phone in loadAboutInfo; the tel row hands this
     * value to showCallDialog.
     */
    private String phoneNumber = "";
    /**
     * Built on the first showCallDialog call and reused afterwards, together with callTextView.
     */
    private Dialog dialog;
    private TextView callTextView;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.tt_tel)
    TextView ttPhone;

    private void loadAboutInfo() {
        try {
            // The version resource is a format string whose placeholder takes the version name.
            // Any exception in this block is logged under the tag About, and views not yet set
            // keep their layout text.
            String versionText = String.format(getString(R.string.version), AppVersionUtil.getVersionName(this));
            textVersion.setText(versionText);
            String phoneNumber1 = HomePrefs.getCustomerServicePhone(this);
            phoneNumber = phoneNumber1;
            ttPhone.setText(phoneNumber1);
        } catch (Exception e) {
            AppLog.logError("About", "初始化失败 " + e.toString());
        }
    }

    @OnClick({R.id.back, R.id.rl_privacy, R.id.rl_tel, R.id.text_go_ride, R.id.rl_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.rl_agreement://用户协议
                openActivity(AgreementActivity.class);
                break;
            case R.id.rl_privacy://隐私政策
                openActivity(SecretActivity.class);
                break;
            case R.id.rl_tel://客服电话
                showCallDialog(phoneNumber);
                break;
            case R.id.text_go_ride://去乘车
                setResult(0);
                finish();
                break;
        }
    }

    private void showCallDialog(final String number) {
        // Only null skips the dialog; an empty number still opens it.
        if (number == null) {
            return;
        }
        if (dialog == null) {
            // Listeners are attached only here, so later calls skip this block and just refresh
            // the label and show the dialog again.
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_call);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            //  开始拨号
            callTextView = window.findViewById(R.id.tt_call);
            //  取消拨号
            TextView tt = window.findViewById(R.id.text_cancel);
            tt.setOnClickListener(view -> {
                dialog.dismiss();

            });

            callTextView.setOnClickListener(view -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is required.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
                dialog.dismiss();
            });
        }

        callTextView.setText("拨号(" + number + ")");
        dialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        registerActivity(this);

        // Must run after ButterKnife.bind, because it writes into textVersion and ttPhone.
        loadAboutInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    //  捕获返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        // 其它按键不处理
        return false;
    }
}

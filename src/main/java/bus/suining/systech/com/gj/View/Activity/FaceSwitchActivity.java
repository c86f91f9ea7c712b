/*
 * Screen for turning face payment on or off. The switch image mirrors the flag stored by
 * UserPrefs.getFacePay. A tap opens a confirm dialog whose prompt depends on that flag, and
 * confirming calls ResetFacePayBusiness.resetFacePay with switchHandler as the reply target. While
 * the request is pending the switch is not clickable. The handler's reply, whatever its content,
 * re-enables the switch and redraws it from UserPrefs, so the image changes only if the stored
 * flag has changed by then.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.business.ResetFacePayBusiness;
import bus.suining.systech.com.gj.prefs.UserPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class FaceSwitchActivity extends BaseAcitivty {
    private Dialog logoutDialog;
    private TextView hintText;

    @BindView(R.id.img_switch)
    ImageView imgSwitch;

    /**
     * 处理切换人脸支付的结果
     */
    @SuppressLint("HandlerLeak")
    private Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg is not inspected, so success and failure both just unlock the switch and reread
            // the stored flag.
            imgSwitch.setClickable(true);
            refreshSwitchState();
        }
    };

    /**
     * 更新人脸支付开关状态
     */
    private void refreshSwitchState() {
        String isFacePay = UserPrefs.getFacePay(this);
        // Only the exact string "1" means on; null or any other value draws the off image.
        if ("1".equals(isFacePay)) {
            imgSwitch.setImageResource(R.drawable.open);
        } else {
            imgSwitch.setImageResource(R.drawable.close);
        }
    }

    /**
     * 显示开关确认弹框
     */
    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            logoutDialog.setContentView(R.layout.dialog_logout);
            Window window = logoutDialog.getWindow();
            TextView leftBtn = window.findViewById(R.id.tt_cancel);
            TextView rightBtn = window.findViewById(R.id.tt_confirm);
            hintText = window.findViewById(R.id.tt_hint);
            leftBtn.setOnClickListener(v -> logoutDialog.dismiss());
            rightBtn.setOnClickListener(v -> {
                turnOffFacePay();
                logoutDialog.dismiss();
            });
        }
        String isFacePay = UserPrefs.getFacePay(this);
        if ("1".equals(isFacePay)) {
            // When the flag is on, the prompt warns that face payment cannot be turned back on
            // within one hour of closing it. When off, it asks whether to turn it on.
            hintText.setText("人脸支付功能关闭后一小时内不可再次开启，是否关闭");
        } else {
            hintText.setText("是否开启人脸支付功能");
        }
        // The cached dialog is reused, so only the hint text changes between calls.
        logoutDialog.dismiss();
        logoutDialog.show();
    }

    /**
     * 切换人脸支付开关
     */
    private void turnOffFacePay() {
        // Disabling the switch stops a second tap from opening the dialog and sending another
        // request before the first reply arrives.
        imgSwitch.setClickable(false);
        ResetFacePayBusiness.resetFacePay(this, switchHandler);
    }

    @OnClick({R.id.back, R.id.img_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.img_switch:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_switch);
        ButterKnife.bind(this);
        registerActivity(this);
        refreshSwitchState();
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed first, so its window does not outlive the activity.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        super.onDestroy();
        unregisterActivity(this);
    }
}

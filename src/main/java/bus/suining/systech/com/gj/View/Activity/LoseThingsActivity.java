/*
 * Lost-property screen with four entry points: applying, which first shows a notice dialog whose
 * agree button opens ApplyActivity; checking progress; assistance; and calling the
 * customer-service hotline. The hotline number is read from HomePrefs once in onCreate into
 * hotLine and reused by the call dialog. The back key on the notice dialog closes any open dialogs
 * and finishes the activity.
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
import bus.suining.systech.com.gj.prefs.UserPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class LoseThingsActivity extends BaseAcitivty {
    private String hotLine;
    @BindView(R.id.tt_hot_line)
    TextView ttHotLine;

    /**
     * hotLine is read once at creation; both the text view and the call dialog use this same
     * value.
     */
    private void initHotLine() {
        UserPrefs.getPhoneNumber(this);
        hotLine = HomePrefs.getCustomerServicePhone(this);
        ttHotLine.setText(hotLine);
    }

    /**
     * A null number shows no dialog. For a number such as 12345, the button reads "拨号(12345)".
     * Tapping it sends ACTION_DIAL with "tel:12345", which opens the dialer with the number filled
     * in rather than placing the call.
     */
    private void showCallDialog(String phone) {
        if (phone == null) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_call); //加载布局
        dialog.setCanceledOnTouchOutside(true); //点击外部时是否关闭
        Window window = dialog.getWindow();
        TextView btnCall = (TextView) window.findViewById(R.id.tt_call);
        TextView btnCancle = (TextView) window.findViewById(R.id.text_cancel);
        btnCancle.setOnClickListener(v -> dialog.dismiss()); //点击取消
        btnCall.setOnClickListener(v -> {
            //点击拨号
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            dialog.dismiss();
        });
        btnCall.setText("拨号(" + phone + ")");
        dialog.show();
    }

    /**
     * notificationDialog and its two buttons are kept in fields so that bindDialogButtons and the
     * key listener can reach them.
     */
    private Dialog dialog, notificationDialog;
    private Dialog tipDialog;
    private Window dialogWindow;
    private TextView agreeView;
    private TextView denyView;

    /**
     * The guard tests the dialog field, which stays null in this class, so each call builds a new
     * notice dialog and looks up its buttons again.
     */
    private void showNotificationDialog() {
        if (dialog == null) {
            notificationDialog = new Dialog(LoseThingsActivity.this, R.style.edit_AlertDialog_style);
            notificationDialog.setContentView(R.layout.dialog_user_notification);
            notificationDialog.setCanceledOnTouchOutside(false);
            dialogWindow = notificationDialog.getWindow();
            agreeView = (TextView) dialogWindow.findViewById(R.id.text_agree);
            denyView = (TextView) dialogWindow.findViewById(R.id.text_deny);
        }

        // Back closes any open dialogs and finishes the activity. Returning false leaves the key
        // event unconsumed.
        notificationDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                finish();
            }
            return false;
        });

        bindDialogButtons();
        notificationDialog.dismiss();
        notificationDialog.show();
    }

    /**
     * Agree opens ApplyActivity and closes the dialog, while deny only closes it. Both act on the
     * current notificationDialog, so this must run after that dialog is created.
     */
    private void bindDialogButtons() {
        agreeView.setOnClickListener(view -> {
            openActivity(ApplyActivity.class);
            notificationDialog.dismiss();
        });
        denyView.setOnClickListener(view -> notificationDialog.dismiss());
    }

    /**
     * Clicks are dispatched by view id; the hotline entry passes the number loaded in initHotLine.
     */
    @OnClick({R.id.back, R.id.img_apply, R.id.img_process, R.id.text_assistance, R.id.tt_hot_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_apply:
                showNotificationDialog();
                break;
            case R.id.img_process:
                openActivity(ProgressOneActivity.class);
                break;
            case R.id.text_assistance:
                openActivity(AssistanceActivity.class);
                break;
            case R.id.tt_hot_line:
                showCallDialog(hotLine);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_things);
        ButterKnife.bind(this);
        registerActivity(this);
        initHotLine();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }


}

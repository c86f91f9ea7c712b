/*
 * Shows how much of the wallet balance can be refunded and sends a refund request once the user
 * confirms. onCreate asks WalletInfoBusiness for fresh wallet data; balanceUpdateHandler then
 * reads the balance and refundable amount from WalletPrefs and shows the refundable figure. The
 * confirm button opens the confirmation dialog only while the refundable amount is above zero.
 * Confirming calls RefundBusiness, and its reply in refundHandler restores the button and, on
 * success, moves to OperationSuccessActivity. The explain icon opens a dialog that is built once
 * and reused.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.RefundBusiness;
import bus.suining.systech.com.gj.business.WalletInfoBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class RefundConfirmActivity extends BaseAcitivty {
    private static String TAG = "RefundConfirmActivity";


    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private LoadingDialog loadingDialog;

    private Dialog explainDialog;
    private TextView explainText;
    /**
     * Cached from WalletPrefs by loadBalance as cent strings; the other methods read WalletPrefs
     * again instead of using these fields.
     */
    private String balance;
    private String refundable;




    @SuppressLint("HandlerLeak")
    private Handler balanceUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 0) {
                ToastUtil.show(RefundConfirmActivity.this, "余额更新失败，请重试", 2000);
            } else {
                loadBalance();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler refundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            btnConfirm.setClickable(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (msg.what == 0) { //成功
                Intent intent = new Intent(RefundConfirmActivity.this, OperationSuccessActivity.class);
                intent.putExtra("refund", "refund");
                RefundConfirmActivity.this.startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Builds a new dialog on every call. It reuses the dialog_update layout with the text swapped
     * for the refund question and confirm label. It cannot be dismissed by back; only its two
     * buttons close it.
     */
    private void showRefundDialog() {
        Dialog refundDialog = new Dialog(RefundConfirmActivity.this, R.style.edit_AlertDialog_style);
        refundDialog.show();
        refundDialog.setContentView(R.layout.dialog_update);
        refundDialog.setCancelable(false);
        Window window = refundDialog.getWindow();
        TextView tt_content = (TextView) window.findViewById(R.id.tt_tip);
        TextView tt_cancel = (TextView) window.findViewById(R.id.tt_cancel);
        TextView tt_confirm = (TextView) window.findViewById(R.id.tt_update);
        tt_content.setText(R.string.confirm_ask_refund);
        tt_confirm.setText(R.string.confirm);
        tt_cancel.setOnClickListener(v -> refundDialog.dismiss());
        // The button is disabled and the loading dialog shown until refundHandler replies, which
        // blocks a second refund request. loadingDialog is created in onCreate, so it is set by
        // the time this runs.
        tt_confirm.setOnClickListener(view -> {
            refundDialog.dismiss();
            RefundBusiness.refund(RefundConfirmActivity.this, refundHandler);
            btnConfirm.setClickable(false);
            btnConfirm.setBackgroundResource(R.drawable.bg_btn_disable);
            loadingDialog.show();
        });
    }

    /**
     * Reads both stored values and shows the refundable one in yuan. Any exception from the prefs
     * or the conversion is logged, and the text keeps its previous content.
     */
    private void loadBalance() {
        try {
            balance = WalletPrefs.getBalance(this);
            refundable = WalletPrefs.getRefundableAmount(this);
            AppLog.logDebug(TAG, "balance = " + balance + "  refundable = " + refundable);
            AmountUtil.centsToYuan(balance);
            AmountUtil.centsToYuan(refundable);
            textAmount.setText("当前可退金额￥" + AmountUtil.centsToYuanString(refundable));
        } catch (Exception e) {
            AppLog.logDebug(TAG, "在初始化界面时出现错误  " + e.toString());
        }
    }

    /**
     * Created on first use and reused afterwards. The text is rebuilt on each call from
     * WalletPrefs, so a stored balance of 2000 and refundable amount of 500 read as 20 and 5 yuan.
     */
    private void showExplainDialog() {
        if (explainDialog == null) {
            explainDialog = new Dialog(RefundConfirmActivity.this, R.style.edit_AlertDialog_style);
            explainDialog.setContentView(R.layout.dialog_refund_explain);
            explainDialog.setCancelable(false);
            Window window = explainDialog.getWindow();

            explainText = (TextView) window.findViewById(R.id.tt_content);
            // In this layout the tt_confirm view acts as the close button.
            TextView tt_cancel = (TextView) window.findViewById(R.id.tt_confirm);
            tt_cancel.setOnClickListener(view -> explainDialog.dismiss());
        }
        try {
            explainText.setText("当前总余额为" + AmountUtil.centsToYuanString(WalletPrefs.getBalance(this)) + "元，其中可退金额为" + AmountUtil.centsToYuanString(WalletPrefs.getRefundableAmount(this)) + "元，已开票金额不可退。");
        }catch (Exception e){
            e.printStackTrace();
        }
        explainDialog.show();
    }

    private void requestBalanceUpdate() {
        WalletInfoBusiness.loadWalletInfo(this, balanceUpdateHandler);
    }

    @OnClick({R.id.back, R.id.btn_confirm, R.id.img_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_explain:
                showExplainDialog();
                break;
            case R.id.btn_confirm:
                try {
                    // The refundable amount is read again from WalletPrefs and converted to yuan.
                    // A stored 0 shows the toast, and any positive cent value opens the dialog. An
                    // exception only prints the stack trace and opens nothing.
                    if (AmountUtil.centsToYuan(WalletPrefs.getRefundableAmount(RefundConfirmActivity.this)) > 0) {
                        showRefundDialog();
                    } else {
                        ToastUtil.show(RefundConfirmActivity.this, "账户没有可退余额不可退款", 3000);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_confirm);
        ButterKnife.bind(this);
        registerActivity(this);

        // The update request starts before loadingDialog exists; nothing on the balance path uses
        // that dialog.
        requestBalanceUpdate();

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

}

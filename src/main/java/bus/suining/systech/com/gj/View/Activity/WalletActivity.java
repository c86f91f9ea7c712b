/*
 * Wallet screen: it shows the balance stored in WalletPrefs and switches between the recharge
 * section and the open-card section using the open-QR flag in UserPrefs. On every resume it
 * re-checks that flag and asks WalletInfoBusiness for fresh wallet data, and a successful reply
 * re-renders the balance from the prefs. Recharge and refund are blocked with a toast while the
 * user status is "2"; the other buttons simply open their screens.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.WalletInfoBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class WalletActivity extends BaseAcitivty {

    @BindView(R.id.tt_balance)
    TextView ttBalance;
    @BindView(R.id.text_wallet_detail)
    TextView ttDetail;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tt_balance_title)
    TextView ttBalanceTitle;

    private static String TAG = WalletActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        registerActivity(this);

        updateBalance();

    }

    @SuppressLint("HandlerLeak")
    private Handler walletHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0){
                AppLog.logDebug(TAG, "更新钱包");
                updateBalance();
            }
        }
    };

    private void loadWallet(){
        WalletInfoBusiness.loadWalletInfo(this, walletHandler);
    }

    /**
     * With open-QR "1" it shows the stored balance, turned from cents into a yuan string, at 30sp
     * with its title visible; otherwise it shows a not-yet-opened message at 18sp. INVISIBLE keeps
     * the title's layout space, so the balance does not move. Any exception, such as a failed
     * amount conversion, falls back to "00.00".
     */
    private void updateBalance(){
		try {
            if ("1".equals(UserPrefs.getOpenQR(this))){
                ttBalanceTitle.setVisibility(View.VISIBLE);
                ttBalance.setText(AmountUtil.centsToYuanString(WalletPrefs.getBalance(this)));
                ttBalance.setTextSize(30);
            }else {
                ttBalanceTitle.setVisibility(View.INVISIBLE);
                ttBalance.setText("暂未开卡");
                ttBalance.setTextSize(18);
            }
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.logError(TAG, "初始化设置金额时出错  " + e.toString());
            ttBalance.setText("00.00");
		}
    }

    /**
     * GONE, unlike INVISIBLE, frees the hidden section's space, so only one of the two sections
     * takes room.
     */
    private void updateCardState(){
        if ("1".equals(UserPrefs.getOpenQR(this))){
            llRecharge.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        }else {
            llRecharge.setVisibility(View.GONE);
            rlOpen.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Also runs right after onCreate, so the cached balance is shown first and then refreshed when
     * the wallet request answers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateCardState();
        loadWallet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @OnClick({R.id.back, R.id.btn_recharge, R.id.btn_refund, R.id.btn_open, R.id.text_wallet_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_recharge:
                // Both money actions check the status on each tap rather than once, so a change
                // saved in UserPrefs takes effect at once; the toast says the account is frozen.
                if ("2".equals(UserPrefs.getUserStatus(this))){
                    ToastUtil.show(this, "您的账号已冻结", 2500);
                }else {
                    openActivity(RechargeActivity.class);
                }

                break;
            case R.id.btn_refund:
                if ("2".equals(UserPrefs.getUserStatus(this))){
                    ToastUtil.show(this, "您的账号已冻结", 2500);
                }else {
                    openActivity(RefundConfirmActivity.class);
                }

                break;
            case R.id.btn_open:
                Intent intent = new Intent(this, OpenCardActivity.class);
                startActivity(intent);
                break;
            case R.id.text_wallet_detail:
                openActivity(WalletDetailActivity.class);
                break;
        }
    }
}

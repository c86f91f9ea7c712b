/*
 * Shows the result of a refund, cancellation, card rebind or real-name check, using texts chosen
 * from intent extras, and then closes itself after five seconds. A single-thread scheduled
 * executor ticks once a second, decrementing countdownSeconds and posting to countdownHandler,
 * which updates the back button's label on the main thread. onStop shuts the executor down, so the
 * countdown stops once the screen is left and is not restarted.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The Class OperationSuccessActivity.
 * 操作成功页面（退款、注销、换绑、实名认证）
 *
 */
public class OperationSuccessActivity extends BaseAcitivty {
    /**
     * The text title.
     */
    @BindView(R.id.text_operation_title)
    TextView textTitle;

    /**
     * The text success.
     */
    @BindView(R.id.text_operation_success)
    TextView textSuccess;

    @BindView(R.id.text_operation_tip)
    TextView textTip;

    /**
     * The btn back.
     */
    @BindView(R.id.btn_back)
    Button btnBack;

    /**
     * The countdown seconds.
     */
    private int countdownSeconds = 5;

    /**
     * The countdown scheduled executor service.
     */
    private ScheduledExecutorService countdownExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_success);
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
        applyResultTexts();
        startCountdown();
    }


    /**
     * Apply result texts.
     */
    private void applyResultTexts() {
        Intent intent = getIntent();
        // Each extra is looked up under a key equal to its expected value, for example "cert"
        // mapped to "cert". The first match wins, and when none matches the layout's default
        // refund texts stay in place.
        if ("refund".equals(intent.getStringExtra("refund"))) {//退款成功，使用默认文案

        } else if ("cancellation".equals(intent.getStringExtra("cancellation"))) {//注销卡 成功
            textTitle.setText(getString(R.string.setting_cancellation));
            textSuccess.setText(getString(R.string.setting_cancellation_success));
            textTip.setVisibility(View.GONE);
        } else if ("rebind".equals(intent.getStringExtra("rebind"))) {//换绑卡 成功
            textTitle.setText(getString(R.string.setting_exchange));
            textSuccess.setText(getString(R.string.setting_rebind_success));
            textTip.setVisibility(View.GONE);
        } else if ("cert".equals(intent.getStringExtra("cert"))) {//实名注册 成功
            textTitle.setText(getString(R.string.cert_pass));
            textSuccess.setText(getString(R.string.cert_success));
            textTip.setText(R.string.cert_tip);
        }

    }


    /**
     * Start countdown.
     */
    private void startCountdown() {
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second. From 5 the label reads "返回(4s)", and on the fifth
        // tick the count reaches 0 and finish is called.
        countdownExecutor.scheduleWithFixedDelay(new CountdownTask(), 1, 1, TimeUnit.SECONDS);
    }


    /**
     * The Class CountdownTask.
     */
    private class CountdownTask implements Runnable {

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run() {
            countdownSeconds--;
            // The exact comparison means finish is called only once, even if ticks continue past
            // zero and the count goes negative.
            if (0 == countdownSeconds) {
                finish();
            }
            // The label is still updated on the last tick, so it briefly shows "返回(0s)" while the
            // screen closes.
            countdownHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The countdown handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            btnBack.setText("返回(" + countdownSeconds + "s)");
        }
    };

    /**
     * On click.
     *
     * @param view the view
     */
    @OnClick({R.id.btn_back, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // The null check covers repeated onStop calls. After shutdown no further ticks run, so a
        // screen the user returns to stays open.
        if (countdownExecutor != null) {
            countdownExecutor.shutdown();
            countdownExecutor = null;
        }
    }

}

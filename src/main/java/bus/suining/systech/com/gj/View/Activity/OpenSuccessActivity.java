/*
 * Confirms a successful invoice request and offers two exits. The history link opens
 * InvoiceHistoryActivity and closes this screen. The home link opens MainActivity with isHome set
 * and leaves this screen on the back stack.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 申请开票成功的页面
 */
public class OpenSuccessActivity extends BaseAcitivty {
    /**
     * 跳转至开票历史界面
     */
    private void openInvoiceHistory() {
        Intent intent = new Intent(OpenSuccessActivity.this, InvoiceHistoryActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转至主界面首页
     */
    private void goHome() {
        Intent intent = new Intent(OpenSuccessActivity.this, MainActivity.class);
        // The isHome extra asks MainActivity to show its home tab. This screen is not finished
        // here, unlike in openInvoiceHistory.
        intent.putExtra("isHome", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_success);
        setTitleText("开票成功");
    }


    /**
     * The switch is on view id, so any other bound view would be ignored.
     */
    @OnClick({R.id.tt_invoice_history, R.id.tt_back_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_invoice_history://开票历史
                openInvoiceHistory();
                break;
            case R.id.tt_back_home://回首页
                goHome();
                break;
        }
    }
}

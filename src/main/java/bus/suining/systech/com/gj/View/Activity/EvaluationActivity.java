/*
 * Post-ride evaluation screen whose buttons either open follow-up screens or close it with a
 * result code for the caller. Both the back control and the hardware back key finish with 999. The
 * go-ride button, and any child screen that returns 0, finish with 0, so the caller can tell the
 * two exits apart. Negative feedback and the feedback list need a UserPrefs login; when logged
 * out, a toast asking the user to log in shows for 2000 ms instead.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import bus.suining.systech.com.gj.util.common.MarketUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.prefs.UserPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class EvaluationActivity extends BaseAcitivty {


    @BindView(R.id.img_dot)
    ImageView imgDot;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of Activity.RESULT_CANCELED, and the request code is not checked. So a
        // child such as the negative-feedback screen (request 1) that ends without a result also
        // closes this screen and passes 0 upward.
        if (resultCode == 0) {
            EvaluationActivity.this.setResult(0);
            finish();
        }
    }


    @OnClick({R.id.text_negative, R.id.text_go_ride, R.id.back, R.id.btn_nice, R.id.tt_myBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_negative:
                if (UserPrefs.isLoggedIn(this)) {
                    Intent intent = new Intent(EvaluationActivity.this, NegativeActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.show(EvaluationActivity.this, "请先登录", 2000);
                }
                break;
            case R.id.text_go_ride:
                EvaluationActivity.this.setResult(0);
                finish();
                break;
            case R.id.back:
                EvaluationActivity.this.setResult(999);
                finish();
                break;
            case R.id.btn_nice:
                // Passes this app's own package name, so the market opens this app's listing.
                MarketUtil.openAppMarket(this, getPackageName());
                break;
            case R.id.tt_myBack:
                if (UserPrefs.isLoggedIn(this)) {
                    openActivity(MyFeedbackActivity.class);
                } else {
                    ToastUtil.show(EvaluationActivity.this, "请先登录", 2000);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        registerActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys are returned as unhandled, and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EvaluationActivity.this.setResult(999);
            finish();
            return true;
        } else {
            return false;
        }
    }
}

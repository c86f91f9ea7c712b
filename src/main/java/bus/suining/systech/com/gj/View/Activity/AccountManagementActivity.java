/*
 * Account screen offering phone rebinding and account cancellation. Each time it resumes, it
 * checks the login flag and finishes with result 999 if the user is no longer logged in. Returning
 * from a flow that logged the user out therefore closes this screen as well.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.navigation.NavigatorKt;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * description: 账号管理
 */
public class AccountManagementActivity extends BaseAcitivty {


    @OnClick({R.id.back, R.id.text_cancellation, R.id.text_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.text_exchange://换绑手机号
                openActivity(RebindActivity.class);
                break;
            case R.id.text_go_ride://去乘车
                setResult(0);
                finish();
                break;
            case R.id.text_cancellation://注销
                // Opens the cancellation confirmation through the navigation helper rather than
                // openActivity.
                NavigatorKt.openCancellationConfirm(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
        registerActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    //  捕获返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key returns 999, just like the back button. Other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        // 其它按键不处理
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show, so opening the screen while logged out closes it at once.
        if (!UserPrefs.isLoggedIn(this)) {
            setResult(999);
            finish();
        }

    }
}

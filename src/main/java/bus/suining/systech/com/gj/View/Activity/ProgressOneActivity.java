/*
 * Shows the user's name and phone number, read from UserPrefs, as the first step of a flow;
 * confirm opens ProgressTwoActivity and closes this screen, and back only closes it.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class ProgressOneActivity extends BaseAcitivty {

    private static String TAG = "ProgressOneActivity";

    @BindView(R.id.text_name)
    TextView ttName;

    @BindView(R.id.text_phone)
    TextView ttPhone;


    // 加载用户信息
    private void loadUserInfo() {
        // Any exception while reading the stored identity or its name leaves the name blank and is
        // logged instead of aborting onCreate.
        try {
            ttName.setText(UserPrefs.getIdInfo(ProgressOneActivity.this).getUserName());
        } catch (Exception e) {
            AppLog.logError(TAG, "获取用户姓名时出错");
            ttName.setText("");
        }
        ttPhone.setText(UserPrefs.getPhoneNumber(ProgressOneActivity.this));
    }

    @OnClick({R.id.back, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm:
                // The next step is started before finish so this screen is not left on the back
                // stack.
                openActivity(ProgressTwoActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_one);
        // Binding must come before loadUserInfo, because ttName and ttPhone are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        registerActivity(this);

        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

/*
 * Shows the verified user's name and a masked ID number, both read from UserPrefs when the screen
 * is created. fillUserInfo sets the name and passes the ID number to maskIdNumber. If reading
 * fails, both fields are cleared, a toast is shown and the error is logged. The only click handled
 * is back, which closes the screen.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class CertPassActivity extends BaseAcitivty {


    @BindView(R.id.tt_real_name)
    TextView ttRealName;
    @BindView(R.id.tt_id_num)
    TextView ttIdNum;

    private static String TAG = CertPassActivity.class.getSimpleName();

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    // 从 UserPrefs 读取姓名和身份证号，身份证号只显示首尾各一位，中间以「*」打码
    private void fillUserInfo(){
        try {
            // Any exception from either getIdInfo call, including a NullPointerException from a
            // null result, lands in the catch below.
            ttRealName.setText(UserPrefs.getIdInfo(this).getUserName());
            maskIdNumber(UserPrefs.getIdInfo(this).getUserIdcard());
        } catch (Exception e) {
            ttRealName.setText("");
            ttIdNum.setText("");
            ToastUtil.show(this, "获取用户信息失败", 2000);
            AppLog.logError(TAG,"在获取用户姓名时出错"+e.toString());
        }
    }

    private void maskIdNumber(String idNumber){
        StringBuffer idMask = new StringBuffer();
        try {
            // Keeps the first and last character with a fixed 16 asterisks between them, whatever
            // the length; for an 18-character ID the masked text is also 18 characters. A null or
            // empty value throws here, before anything is appended.
            idMask.append(idNumber.substring(0, 1));
            idMask.append("****************");
            idMask.append(idNumber.substring(idNumber.length() - 1, idNumber.length()));
        } catch (Exception e) {
            idMask.append("");
            AppLog.logError(TAG,"在设置身份证号时出错  "+ e.toString());
            e.printStackTrace();
        }
        // After a failure the text is whatever was appended before the exception, empty in the
        // null or empty case.
        ttIdNum.setText(idMask.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_pass);
        ButterKnife.bind(this);
        registerActivity(this);
        fillUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

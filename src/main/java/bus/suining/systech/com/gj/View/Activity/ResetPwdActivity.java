/*
 * Changes the password. submit reads the old password and the new one typed twice, checks them in
 * order, and only when all checks pass shows the loading dialog and sends a PwdV1Req through
 * PasswordV1Service and RetrofitClient. Status 0 shows a success toast and closes the screen;
 * otherwise the server message is shown. This screen does not join the shared activity list.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.widget.EditText;

import bus.suining.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.service.PasswordV1Service;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

import com.suining.bus.R;

/**
 * 修改密码：原密码 + 新密码
 */
public class ResetPwdActivity extends BaseAcitivty {
    private EditText etOldPwd;
    private EditText etPwd1;
    private EditText etPwd2;

    private void submit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // Checks stop at the first failure, so only one toast appears; for example, mismatched
        // entries are reported before a bad length.
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtil.show(this, "请输入原密码", 1500);
        } else if (!pwd1.equals(pwd2)) {
            ToastUtil.show(this, "您两次输入的密码不一致", 1500);
        } else if (pwd1.length() < 6 || pwd1.length() > 18) {
            ToastUtil.show(this, "密码的长度为6到18位", 1500);
        } else if (!LoginValidator.isPasswordValid(pwd1)) {
            ToastUtil.show(this, "密码必须包含字母和数字", 1500);
        } else {
            showLoading();
            // pwd1 is sent as the new password; pwd2 serves only for the match check above.
            RetrofitClient.request(PasswordV1Service.changePasswordV1(this, new PwdV1Req(oldPwd, pwd1)),
                    new SimpleSubscriber<CommonResp<Object>>(this, getLoadingDialog()) {
                        @Override
                        public void onNext(CommonResp<Object> resp) {
                            if (resp.getStatus() == 0) {
                                ToastUtil.show(ResetPwdActivity.this, "修改密码成功", 2000);
                                finish();
                            } else {
                                ToastUtil.show(ResetPwdActivity.this, resp.getMsg(), 1500);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // The fields are looked up here, and submit is reachable only through the button wired
        // below, so it never sees them unset.
        etOldPwd = findViewById(R.id.et_old_pwd);
        etPwd1 = findViewById(R.id.et_pwd1);
        etPwd2 = findViewById(R.id.et_pwd2);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }
}

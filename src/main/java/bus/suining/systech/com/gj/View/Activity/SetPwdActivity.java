/*
 * Lets the user set a new password. The submit button validates the two entries, sends the trimmed
 * password through UpdatePwdBusiness with this activity's handler, and shows a loading dialog. The
 * handler's reply closes that dialog and, on success, shows a toast and ends the screen. Back
 * simply finishes.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import bus.suining.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.UpdatePwdBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class SetPwdActivity extends BaseAcitivty{

    private LoadingDialog loadingDialog;

    @BindView(R.id.et_pwd1)EditText etPwd1;
    @BindView(R.id.et_pwd2)EditText etPwd2;

    /**
     * Every message dismisses the loading dialog, but only what == 0 reports success and closes
     * the screen. Any other code leaves the user on this screen to try again.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(loadingDialog != null){loadingDialog.dismiss();}

            switch (msg.what){
                case 0:

                    ToastUtil.show(SetPwdActivity.this,"密码设置成功",2000);

                    finish();
                    break;
            }
        }
    };

    /**
     * 输入校验
     * */
    private boolean checkInput(){

        /**校验密码格式*/
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // The match check comes first, so two empty fields pass it ("" equals "") and are then
        // caught by the empty check below.
        if(!pwd1.equals(pwd2)){
            ToastUtil.show(this,"您两次输入的密码不一致",1500);
            return false;
        }

        if(StringUtil.isEmpty(pwd1)){
            ToastUtil.show(this,"请输入密码",1500);
            return false;
        }
        // Length is counted after trimming, so 6 and 18 characters pass while 5 or 19 fail.
        if(pwd1.length() < 6 || pwd1.length() > 18){
            ToastUtil.show(this,"密码的长度为6到18位",1500);
            return false;
        }
        if(!LoginValidator.isPasswordValid(pwd1)){
            ToastUtil.show(this,"密码必须包含字母和数字",1500);
            return false;
        }

        return true;
    }

    private void submit(){
        if(checkInput()){

            // The dialog is created once and reused on later submits.
            if(loadingDialog == null){loadingDialog = new LoadingDialog(this);}

            // The field is read and trimmed again here, giving the same string that checkInput
            // just validated.
            UpdatePwdReq updatePwdReq = new UpdatePwdReq(etPwd1.getText().toString().trim());
            UpdatePwdBusiness.updatePassword(this,updatePwdReq,handler);

            loadingDialog.show();

        }
    }

    @OnClick({R.id.btn_submit,R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

/*
 * Shows a phone-and-password login screen, checks the input locally, and hands a login request to
 * LoginBusiness, whose reply comes back through loginHandler. The phone field can be filled from a
 * popup list of numbers saved in AppPrefs. Rows in that list report back through
 * phoneSelectHandler, which either picks a number or deletes it and rebuilds the list. onCreate
 * must bind the views before initViews runs, because initViews puts a filter on the bound password
 * field.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import bus.suining.systech.com.gj.Model.Bean.Enerty.DropDownListview;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.View.Adapter.DropDownAdapter;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.AppPrefs;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.DensityUtils;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.DeviceUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.LoginBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Map;

public class LoginActivity extends BaseAcitivty {

    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etPwd;
    @BindView(R.id.img_visibility)
    ImageView imgVisibility;
    @BindView(R.id.img_drop_down)
    ImageView imgDropDown;
    private boolean passwordVisible = false;
    /**
     * Created on the first showDropDown call and reused afterwards; only its list contents are
     * rebuilt on later calls.
     */
    private PopupWindow dropDownWindow = null;
    private DropDownAdapter adapter;

    private ListView listView;
    private LoadingDialog loadingDialog;

    /**
     * Rebuilt from AppPrefs on every showDropDown call, so it matches the stored accounts as they
     * were when the popup last opened.
     */
    ArrayList<DropDownListview> dropDownList = null;

    /**
     * The loading dialog is created only once even if this runs again, and the password field gets
     * the filter that drops typed spaces and line breaks.
     */
    private void initViews() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        addNoSpaceFilter(etPwd);
    }


    /**
     * Switches the arrow to its up state, builds the popup only on the first call, and refills its
     * list from the saved accounts on every call.
     */
    private void showDropDown() {
        imgDropDown.setImageResource(R.drawable.drop_up);
        if (dropDownWindow == null) {
            //找到布局
            View view = LayoutInflater.from(this).inflate(R.layout.item_list, null, false);
            listView = (ListView) view.findViewById(R.id.list);
            // Row taps are ignored here; picking and deleting a number reach this activity through
            // phoneSelectHandler, which the adapter receives.
            listView.setOnItemClickListener((parent, itemView, position, rowId) -> {

            });
            // The popup is the screen width minus the pixel size DensityUtils gives for 60dp, and
            // as tall as its content.
            int width = this.getWindowManager().getDefaultDisplay().getWidth();
            //设置宽高
            dropDownWindow = new PopupWindow(view, width - DensityUtils.dpToPx(this, 60.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownWindow.setFocusable(true);
            dropDownWindow.setOutsideTouchable(false);
            dropDownWindow.setOnDismissListener(() -> imgDropDown.setImageResource(R.drawable.drop_down));//弹框消失时还原倒三角
        }
        dropDownList = new ArrayList<DropDownListview>();

        // Only the map values become list rows; the keys are not shown.
        Map<String, String> accounts = (Map<String, String>) AppPrefs.getInstance().getAccounts(this);
        for (Map.Entry<String, String> value : accounts.entrySet()) {
            DropDownListview ddList = new DropDownListview(value.getValue());
            dropDownList.add(ddList);
        }

        // A new adapter is created on each call with phoneSelectHandler, so a row can report a
        // pick (what 0) or a delete (what 1).
        adapter = new DropDownAdapter(dropDownList, this, phoneSelectHandler);
        listView.setAdapter(adapter);  //填充数据
        adapter.notifyDataSetChanged();  //刷新数据
        // Anchored to the phone field, so the list opens under it.
        dropDownWindow.showAsDropDown(etPhone);  //显示弹窗
    }

    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    AppLog.logDebug("LoginActivity", "登录成功");
                    openActivity(MainActivity.class);
                    finish();
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler phoneSelectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle msgBundle = msg.getData();
                    etPhone.setText(msgBundle.getString("tel"));
                    dropDownWindow.dismiss();
                    break;
                case 1:
                    Bundle msgBundle1 = msg.getData();
                    dropDownList.remove(msgBundle1.getString("tel"));
                    AppPrefs.getInstance().removeAccount(LoginActivity.this, msgBundle1.getString("tel"));
                    showDropDown();
                    break;
            }
        }
    };

    /**
     * 尝试登陆
     */
    private void attemptLogin() {
        // Both values are trimmed before they are validated and sent.
        String phoneStr = etPhone.getText().toString().trim();
        String pwdStr = etPwd.getText().toString().trim();
        String loginValidate = LoginValidator.checkPhone(LoginActivity.this, phoneStr);
        // LoginValidator returns the login_correct string when the number passes, and any other
        // string is shown as-is in a toast. The password must then be 6 to 18 characters: 5 or 19
        // characters stop at the length toast, while 6 or 18 go on.
        if (!getString(R.string.login_correct).equals(loginValidate)) {
            //登录验证
            ToastUtil.show(LoginActivity.this, loginValidate, 1500);
        } else if (pwdStr.length() < 6 || pwdStr.length() > 18) {
            ToastUtil.show(LoginActivity.this, "密码的长度为6到18位", 1500);
        } else {
            // The number is saved to the account list before the request is sent, so it appears in
            // the dropdown even if the login then fails.
            AppPrefs.getInstance().addAccount(this, phoneStr);
            //发送登录请求
            LoginBodyReq loginBodyReq = new LoginBodyReq();
            loginBodyReq.setBusinessType("login");
            loginBodyReq.setPhoneNo(phoneStr);
            loginBodyReq.setUserPassword(pwdStr);
            // The channel field carries this device's JPush registration ID.
            loginBodyReq.setChannel(JPushInterface.getRegistrationID(this));
            loginBodyReq.setDeviceUuid(DeviceUtil.getDeviceUuid(this));
            LoginBusiness.login(this, loginBodyReq, loginHandler);
            // Shown after the request is handed off; loginHandler dismisses it when a reply
            // message arrives.
            loadingDialog.show();
        }
    }

    /**
     * Static so any EditText can use it. setFilters replaces every filter the field already had,
     * including any length limit.
     */
    public static void addNoSpaceFilter(EditText editText) {
        // Only an insertion that is exactly one space, newline or carriage return is rejected. A
        // paste such as "a b" is longer than one character, so it passes with its space.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            //判断是否有空格
            if (source.equals(" ") || source.toString().contentEquals(" ")
                    || source.toString().contentEquals("\n") || source.toString().contentEquals("\r")) {
                AppLog.logDebug("LoginActivity", "输入:" + String.valueOf(source));
                return "";  //当不想要此输入时,就返回空字符""
            } else {
                AppLog.logDebug("LoginActivity", "输入不为空格或换行");
                return null;  //当想要此输入时,就返回null
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Switching on shows the visibility icon and plain text; switching off shows the invisibility
     * icon and masked text.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            imgVisibility.setImageResource(R.drawable.invisibility);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        } else {
            imgVisibility.setImageResource(R.drawable.visibility);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        }
    }

    /**
     * 1.点击密码框右侧显示密码
     * 2.点击下拉框弹出历史记录 已登录的电话号码
     */
    @OnClick({R.id.img_visibility, R.id.img_drop_down, R.id.tt_register, R.id.btn_login, R.id.back, R.id.tt_forget, R.id.tt_msg})
    public void onClick(View view) {
        // Each bound view id maps to one action. back opens MainActivity and closes this screen.
        // Forget-password and SMS login both open MsgLoginActivity and differ only in the
        // businessType extra, "retrievePassword" or "login".
        switch (view.getId()) {
            case R.id.img_visibility:
                togglePasswordVisibility();
                break;
            case R.id.img_drop_down:
                showDropDown();
                break;
            case R.id.tt_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.back:
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.tt_forget:
                Intent intent1 = new Intent(LoginActivity.this, MsgLoginActivity.class);
                intent1.putExtra("businessType", "retrievePassword");
                startActivity(intent1);
                break;
            case R.id.tt_msg:
                Intent intent = new Intent(LoginActivity.this, MsgLoginActivity.class);
                intent.putExtra("businessType", "login");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initViews, which uses etPwd.
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

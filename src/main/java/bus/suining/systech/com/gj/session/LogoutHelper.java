/*
 * Forces the current user out by resetting cached account, wallet and ride-code data to guest
 * defaults, then posting a non-cancelable alert shown as an overlay window above whatever screen
 * is open. A resetting flag stays true until the user taps confirm, which clears it and opens the
 * login screen in a new task. All state is static, so repeated calls share one flag and one
 * dialog.
 */
package bus.suining.systech.com.gj.session;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AppLog;

import com.suining.bus.R;

import java.util.HashMap;
import java.util.Map;

public class LogoutHelper {
    private static String TAG = "d";
    /**
     * True from the moment forceLogout finishes its reset until the dialog's confirm button is
     * tapped.
     */
    private static boolean resetting = false;
    private static AlertDialog alertDialog;
    public static boolean isResetting() {
        return resetting;
    }

    public static void forceLogout(final String  msg) {

        //退出登录时，将该用户的可用乘车码都重置为0
        try {
            // Zeroes the count keyed by the number getPhoneNumber returns at this point, ahead of
            // the guest profile being saved below.
            CachePrefs.saveAvailableNum(ZGApplication.context, UserPrefs.getPhoneNumber(ZGApplication.context), 0);
            UserPrefs.setToken(ZGApplication.context, null);
            UserPrefs.setLoggedIn(ZGApplication.context, false);
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put("phoneNumber", "游客");
            userInfo.put("nikeName", "游客");
            userInfo.put("headerPic", null);
            userInfo.put("isFirst", "0");
            userInfo.put("idCard", null);
            userInfo.put("realName", null);
            userInfo.put("facePay", "0");
            UserPrefs.saveUserInfo(ZGApplication.context, userInfo);
            UserPrefs.setHeaderPic(ZGApplication.context, null);
            UserPrefs.setFaceUpdateTime(ZGApplication.context, "");
            UserPrefs.setCertState(ZGApplication.context, false, "游客");

            UserPrefs.setUserStatus(ZGApplication.context, "0");//用户资料清空
            UserPrefs.setPasswordStatus(ZGApplication.context, 0);//标记设密状态
            WalletPrefs.setBalance(ZGApplication.context, "0");
            WalletPrefs.setCardRecharge(ZGApplication.context, "0");
            WalletPrefs.setQrConsume(ZGApplication.context, "0");
        } catch (Exception ex) {
            // A failure part-way leaves the later fields unreset, but the flag is still set and
            // the dialog still shown.
            AppLog.logError(TAG, "重置用户信息时发生错误  " + ex.toString());
        }
        resetting = true;

        // Handler() binds to the calling thread's Looper, so forceLogout must be called on a
        // thread that has one; the zero delay defers the dialog to a later pass of that loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and kept in a static field; later calls reuse it with
                // their own message.
                if (alertDialog == null) {
                    alertDialog = new AlertDialog.Builder(ZGApplication.context)
                            .setTitle("提醒")
                            .setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // Cleared before launching login, so isResetting reports false
                                // once the user has confirmed.
                                resetting = false;
                                //用户重新登陆
                                Intent intent = new Intent(ZGApplication.context, LoginKTActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ZGApplication.context.startActivity(intent);
                                dialogInterface.dismiss();
                            }).create();
                }
                // Needed because the message given to the builder belongs only to the call that
                // first built the dialog.
                alertDialog.setMessage(msg);
                // The confirm button is recoloured each time the dialog is shown, using the app's
                // validation colour.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(
                                        ContextCompat.getColor(ZGApplication.context, R.color.validation));
                    }
                });


                // 以系统窗口类型显示，便于在任意界面弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Showing a window of this type needs the overlay permission granted to the
                    // app.
                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                }
                // Dismissing first means a dialog already on screen is hidden and shown again with
                // the new message.
                alertDialog.dismiss();
                alertDialog.show();
            }
        }, 0l);


    }



}

/*
 * Routes JPush custom messages to per-type actions by the "type" field of their extras JSON. Login
 * exceptions force a logout only when a user is logged in. Face image problems clear the face-pay
 * flag and show a re-collection dialog, and QR consumption triggers a wallet reload. Recharge,
 * refund and lost-and-found types are accepted but do nothing. Any parse or dispatch failure is
 * caught and logged, so it does not reach the caller, and the face dialog is built once and kept
 * in a static field for reuse.
 */
package bus.suining.systech.com.gj.business;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import bus.suining.systech.com.gj.View.Activity.FaceOneActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;

import com.google.gson.Gson;
import com.suining.bus.R;

import java.util.Map;

/**
 * Description: Handler for processing custom message
 * 本类用以处理自定义消息 根据消息type字段对消息进行不同的处理方式
 */
public class CustomMessageHandler {
    private static String TAG = "h0";

    private static Dialog logoutDialog;

    public static void handleCustomMessage(Context context, Bundle bundle) {
        String extraJson;
        try {
            AppLog.logDebug(TAG, "收到一条自定义消息");
            extraJson = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // The extras are parsed as an untyped Map, so "type" and "content" are read with
            // casts; a non-string value throws ClassCastException into the catch below.
            Map dict = gson.fromJson(extraJson, Map.class);
            String type = (String) dict.get("type");
            String content=(String) dict.get("content");
            AppLog.logDebug(TAG, "Extra:" + gson.toJson(dict));
            // A missing "type" makes the string switch throw NullPointerException, which the catch
            // logs. A type that matches no case is ignored.
            switch (type){
                //充值通知
                case "recharge":
                    break;
                //登录异常
                case "loginException":
                    handleLoginException(context,bundle,content);
                    break;
                //消费成功通知
                case "qrCodeConsumeSuccess":
                    handleQrCodeConsume(context, bundle);
                    break;
                //人脸异常
                case "faceImageException":
                    checkFaceException(context);
                    break;
                //退款通知
                case "refund":
                    handleRefund(context, bundle);
                    break;
                //失物招领  发现遗失物品
                case "itemFoun":
                    handleItemFound(context, bundle);
                    break;
                //失物招领  已归还
                case "itemReceive":
                    handleItemFound(context, bundle);
                    break;
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "在处理自定义消息时发生错误 " + e.toString());
            e.printStackTrace();
        }

    }

    private static void handleItemFound(Context context, Bundle bundle) {
    }

    private static void handleQrCodeConsume(Context context, Bundle bundle) {
        // The reload result is delivered to the static handler below, whose handleMessage does
        // nothing beyond the base class.
        WalletInfoBusiness.loadWalletInfo(context,handler);
    }
    @SuppressLint("HandlerLeak")
    private static Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        };
    };

    //验证人脸识别异常状态
    private static void checkFaceException(Context context) {
        // Nothing happens for a guest. For a logged-in user, face payment is switched off before
        // the prompt appears.
        if (UserPrefs.isLoggedIn(context)) {
            UserPrefs.setFacePay(context,"0");
            showFaceRecollectDialog(context);
        }
    }

    //处理退款
    private static void handleRefund(Context context, Bundle bundle) {
    }
    //处理登录异常  已登录时强制登出
    private static  void handleLoginException(Context context,Bundle bundle,String content){
        if (UserPrefs.isLoggedIn(context)) {
            LogoutHelper.forceLogout(content);
        } else {
            AppLog.logDebug(TAG,"未登录  不展示登录异常弹窗");
        }
    }

    /**
     * 人脸重新采集提醒弹窗
     */
    private static void showFaceRecollectDialog(Context context) {
        // The dialog is built with the context of the first call and reused afterwards, along with
        // click listeners that start FaceOneActivity from that same context.
        if (logoutDialog == null) {
            logoutDialog = new Dialog(context, R.style.edit_AlertDialog_style);
            logoutDialog.setContentView(R.layout.dialog_logout);
            logoutDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = logoutDialog.getWindow();
            // 接收器的 context 不是界面：以系统窗口类型显示（同 LogoutHelper）
            dialogWindow.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2037 : 2005);
            dialogWindow.findViewById(R.id.tt_cancel).setOnClickListener(v -> logoutDialog.dismiss());
            dialogWindow.findViewById(R.id.tt_confirm).setOnClickListener(v -> {
                Intent intent = new Intent(context, FaceOneActivity.class);
                // NEW_TASK is required because the context here may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                logoutDialog.dismiss();
            });
            TextView hint=dialogWindow.findViewById(R.id.tt_hint);
            hint.setText("您的人脸照片采集不佳，是否重新采集");
       }

        // Dismissing first means a repeated message re-shows the existing dialog instead of
        // opening a second one.
        logoutDialog.dismiss();
        logoutDialog.show();
    }
}

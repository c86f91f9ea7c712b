/*
 * Acts on JPush notifications according to the "type" field in their extras JSON, mostly by
 * starting an activity with FLAG_ACTIVITY_NEW_TASK, since the context may not be an Activity. Face
 * image problems open FaceOneActivity for a logged-in user whose face-pay flag is "0".
 * Lost-and-found notices open LostFoundActivity with the item id, or ProgressTwoActivity. Login
 * exceptions bring MainActivity to the front with CLEAR_TOP, while recharge, consumption and
 * refund types are accepted but take no action, and errors while parsing or dispatching are caught
 * and logged.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bus.suining.systech.com.gj.Model.Bean.Broadcast.BLostThings;
import bus.suining.systech.com.gj.View.Activity.LostFoundActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.FaceOneActivity;
import bus.suining.systech.com.gj.View.Activity.ProgressTwoActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;

import com.google.gson.Gson;

import java.util.Map;

public class NotificationHandler {

    private static String TAG = "i0";

    /**
     * @description 处理通知消息
     */

    public static void handleNotification(Context context, Bundle bundle) {
        try {
            String extraJson;
            AppLog.logDebug(TAG, "开始处理通知消息");
            extraJson = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // openLostFound parses the same extras string again, there into a typed bean.
            Map dict = gson.fromJson(extraJson, Map.class);//处理Extra中的数据
            AppLog.logDebug(TAG, "Extra:" + gson.toJson(dict));
            // Title and message are only logged; no branch uses them.
            AppLog.logDebug(TAG, "Title:" + bundle.getString("cn.jpush.android.TITLE"));
            AppLog.logDebug(TAG, "Content:" + bundle.getString("cn.jpush.android.MESSAGE"));
            // A null type throws NullPointerException in the string switch and is caught below;
            // unknown types do nothing.
            switch ((String) dict.get("type")) {
                //充值通知
                case "recharge":
                    break;
                //消费通知
                case "qrCodeConsumeSuccess":
                    handleQrCodeConsumeNotice(context, bundle);
                    break;
                //Face 引导页
                case "faceImageException":
                    handleFaceException(context);
                    break;
                //退款通知
                case "refund":
                    handleRefundNotice(context, bundle);
                    break;
                //失物招领  已找到
                case "itemFoun":
                    openLostFound(context, bundle);
                    break;
                //失物招领  已领取
                case "itemReceive":
                    openProgressTwo(context);
                    break;
                //登录异常  打开主界面
                case "loginException":
                    openMainActivity(context, bundle);
                    break;
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "在处理通知时发生错误 " + e.toString());
            e.printStackTrace();
        }
    }

    private static void handleFaceException(Context context) {
        // The check passes only for the exact string "0". If getFacePay returns null, the
        // exception is caught by the caller's catch.
        if (UserPrefs.isLoggedIn(context) && UserPrefs.getFacePay(context).equals("0")) {
            Intent intent = new Intent(context, FaceOneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
       }
    }
    private static void openMainActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in its task, so that
        // instance is shown directly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static void openProgressTwo(Context context) {
        // Failures here are logged with a specific message and do not reach the outer catch.
        try {
            Intent intent = new Intent(context, ProgressTwoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.logError(TAG, "在处理失物招领已领取通知栏点击事件时出错  " + e.toString());
        }
    }

    private static void openLostFound(Context context, Bundle bundle) {
        try {
            Gson gson = new Gson();
            BLostThings blostThings = gson.fromJson(bundle.getString("cn.jpush.android.EXTRA"), BLostThings.class);
            Intent intent = new Intent(context, LostFoundActivity.class);
            // The item id is passed under the extra key "order".
            intent.putExtra("order", blostThings.getItemId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } catch (Exception e) {
            AppLog.logError(TAG, "在处理失物招领已找到通知栏点击事件时出错  " + e.toString());
        }
    }
    private static void handleQrCodeConsumeNotice(final Context context, Bundle bundle) {
    }



    //退款通知
    private static void handleRefundNotice(final Context context, Bundle bundle) {
    }
}

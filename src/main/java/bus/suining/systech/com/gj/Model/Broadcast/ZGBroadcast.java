/*
 * Receives push broadcasts and branches on the intent action string. A registration logs the id
 * from the extras, and a custom message goes to CustomMessageHandler. A received notification is
 * only logged, while an opened notification goes to NotificationHandler. Any other action is
 * logged as unhandled. Each check calls equals on the constant, so a null action falls through to
 * the final branch.
 */
package bus.suining.systech.com.gj.Model.Broadcast;

import static android.content.ContentValues.TAG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bus.suining.systech.com.gj.business.CustomMessageHandler;
import bus.suining.systech.com.gj.business.NotificationHandler;

/**
 * description: 极光推送的广播接收
 */
public class ZGBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Whichever handler runs is given this same extras bundle, unchanged.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收 Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了极光推送的自定义消息");
            CustomMessageHandler.handleCustomMessage(context, bundle);



        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            NotificationHandler.handleNotification(context, bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}

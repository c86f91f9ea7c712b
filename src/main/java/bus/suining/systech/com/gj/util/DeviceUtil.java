/*
 * Keeps one random UUID in the "device" SharedPreferences file and serves it as the device
 * identifier.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：首次生成后保存，之后一直不变（登录、注册请求的 deviceUuid）
 */
public class DeviceUtil {

    public static String getDeviceUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        // Generated only when absent, so the value survives restarts but not a wipe of app data.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply() writes in the background; the returned value is already final.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        // Returns the same generated identifier as getDeviceUuid, not a hardware ID.
        return getDeviceUuid(context);
    }
}

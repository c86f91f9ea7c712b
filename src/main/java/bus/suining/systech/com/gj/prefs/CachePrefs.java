/*
 * Caches per-user ride data in private preference files: the bus QR code with its expiry, the
 * remaining ride-code count, and a public/private key pair stored as hex. Each string key is a
 * fixed prefix joined to the username, so one file holds entries for all users side by side. The
 * getters fall back to "0", or 0 for the count, when nothing was saved for that user.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import bus.suining.systech.com.gj.util.HexUtil;
import bus.suining.systech.com.gj.util.StringUtil;

/**
 * 缓存
 */

public class CachePrefs {
    /**
     * 保存乘公交二维码和过期时间
     */
    public static void saveQrCode(Context context, String qrcodeStr, String expireTime, String username) {
        // Both values must pass the check or nothing is written, and any earlier QR code and
        // expiry for this user stay in place.
        if (StringUtil.isNull(qrcodeStr)|| StringUtil.isNull(expireTime)){
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("qrData", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("qrcodeStr" + username, qrcodeStr);
        editor.putString("expireTime" + username, expireTime);
        editor.commit();
    }

    /**
     * 获取乘公交二维码
     */
    public static String getQrcodeStr(Context context, String username) {
        return context.getSharedPreferences("qrData", 0).getString("qrcodeStr" + username, "0");
    }


    /**
     * 获取乘公交二维码过期时间
     */
    public static String getExpireTime(Context context, String username) {
        return context.getSharedPreferences("qrData", 0).getString("expireTime" + username, "0");
    }

    /**
     * 保存公交乘车码的可用次数，只接受0到50
     */
    public static void saveAvailableNum(Context context,String username, int num) {
        // The range is inclusive; for example 51 or -1 is ignored and the previously stored count
        // stays.
        if (num < 0 || num > 50) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("availableNum", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Here the username alone is the key, since this file holds nothing but counts.
        editor.putInt(username, num);
        editor.commit();
    }

    /**
     * 获取公交乘车码的可用次数
     */
    public static int getAvailableNum(Context context,String username) {
        return context.getSharedPreferences("availableNum", 0).getInt(username, 0);
    }



    /**
     * 保存密钥信息
     *
     * @param publicKey  公钥
     * @param privateKey 私钥
     */
    public static void saveKeyPair(Context context, byte[] publicKey, byte[] privateKey, String username) {
        // An empty array for either key skips the save entirely, so the stored pair is never
        // half-updated.
        if (publicKey.length==0 || privateKey.length ==0){
            return;
        }
        SharedPreferences userInfo = context.getSharedPreferences("keyPairs", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // Bytes are stored as hex text; getPublicKey and getPrivateKey return that text, not the
        // original bytes.
        editor.putString("publicKey" + username, HexUtil.bytesToHex(publicKey));
        editor.putString("privateKey" + username, HexUtil.bytesToHex(privateKey));
        editor.commit();
    }


    /**
     * 获取保存的公钥信息
     */
    public static String getPublicKey(Context context, String username) {
        return context.getSharedPreferences("keyPairs", 0).getString("publicKey" + username, "0");
    }

    /**
     * 获取保存的私钥信息
     */
    public static String getPrivateKey(Context context,String username) {
        return context.getSharedPreferences("keyPairs", 0).getString("privateKey" + username, "0");
    }
}

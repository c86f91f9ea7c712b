package bus.suining.systech.com.gj.util;

import android.content.Context;

import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;

public class DeviceSignUtil {


    /**
     * 生成密钥对并保存
     *
     */
    public static void uploadDeviceInfo(Context context) {

        g.a.a.a keyPair = d.e.a.a.a.a().b.b();
        g.a.a.d.e_2 privateKeyParams = (g.a.a.d.e_2) keyPair.a();
        g.a.a.d.f_2 publicKeyParams = (g.a.a.d.f_2) keyPair.b();
        byte[] privateKeyBytes = privateKeyParams.a().toByteArray();
        // 保存密钥对
        String publicKeyStr = d.e.a.b.a.b(publicKeyParams.a().k().d(), publicKeyParams.a().l().d());
        // The key pair is stored under the current phone number, and buildDeviceToken reads it
        // back under the same number.
        CachePrefs.saveKeyPair(context, publicKeyStr, privateKeyBytes, UserPrefs.getPhoneNumber(context));
    }


    public static String buildDeviceToken(Context context){
        d.e.a.a.a signer = d.e.a.a.a.a();
        String qrcodeStr = CachePrefs.getQrcodeStr(context,UserPrefs.getPhoneNumber(context));
        // Timestamp as 8 hex digits, left-padded. Example: 255 gives "000000FF". It must fit in an
        // int.
        String timestampStr = HexUtil.padLeft(HexUtil.intToHex(Integer.parseInt(DateUtil.getCurrentTimestamp())),8);
        String sign= "00" + signer.c(HexUtil.hexToBytes(qrcodeStr+timestampStr),
                HexUtil.hexToBytes( CachePrefs.getPublicKey(context,UserPrefs.getPhoneNumber(context))),
                HexUtil.hexToBytes(CachePrefs.getPrivateKey(context,UserPrefs.getPhoneNumber(context))));
        // Token layout: qrcodeStr, then the 8-digit timestamp, then "00" and the signature over
        // the first two parts.
        return qrcodeStr+timestampStr+sign;
    }



}

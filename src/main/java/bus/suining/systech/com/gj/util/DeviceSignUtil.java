/*
 * Generates a key pair with SM2Util's generator and stores it in CachePrefs under the current
 * phone number. It also builds a device token by signing a cached QR-code hex string plus an
 * 8-digit hex timestamp. buildDeviceToken reads back the keys that uploadDeviceInfo saved, so the
 * keys must already exist for the phone number UserPrefs returns at that moment.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;

import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class DeviceSignUtil {


    /**
     * 生成密钥对并保存
     *
     */
    public static void uploadDeviceInfo(Context context) {

        AsymmetricCipherKeyPair keyPair = SM2Util.getInstance().keyPairGenerator.generateKeyPair();
        ECPrivateKeyParameters privateKeyParams = (ECPrivateKeyParameters) keyPair.getPrivate();
        ECPublicKeyParameters publicKeyParams = (ECPublicKeyParameters) keyPair.getPublic();
        // BigInteger.toByteArray is two's complement, so the private scalar may gain a leading
        // zero byte or be shorter than the curve size.
        byte[] privateKeyBytes = privateKeyParams.getD().toByteArray();
        // 保存密钥对
        byte[] publicKeyStr = SM2Util.publicKeyBytes(publicKeyParams.getQ().getAffineXCoord().toBigInteger(), publicKeyParams.getQ().getAffineYCoord().toBigInteger());
        // Keys are stored per phone number, so after the number changes, buildDeviceToken looks up
        // a different entry.
        CachePrefs.saveKeyPair(context, publicKeyStr, privateKeyBytes, UserPrefs.getPhoneNumber(context));
    }


    public static String buildDeviceToken(Context context){
        SM2Util signer = SM2Util.getInstance();
        String qrcodeStr = CachePrefs.getQrcodeStr(context,UserPrefs.getPhoneNumber(context));
        // The decimal timestamp is parsed as an int, turned into uppercase hex and left-padded to
        // 8 characters; for example, 255 becomes "FF", then "000000FF". Integer.parseInt throws
        // NumberFormatException if the string is not a decimal int.
        String timestampStr = HexUtil.padLeft(HexUtil.intToHex(Integer.parseInt(DateUtil.getCurrentTimestamp())),8);
        // The bytes signed are the decoded QR hex followed by the timestamp hex. The returned
        // token repeats those two hex strings and appends "00" plus the signature.
        String sign= "00" + signer.sign(HexUtil.hexToBytes(qrcodeStr+timestampStr),
                HexUtil.hexToBytes( CachePrefs.getPublicKey(context,UserPrefs.getPhoneNumber(context))),
                HexUtil.hexToBytes(CachePrefs.getPrivateKey(context,UserPrefs.getPhoneNumber(context))));
        return qrcodeStr+timestampStr+sign;
    }



}

/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key and IV the caller passes as
 * text. encrypt turns the ciphertext into text with BytesCodec, and decrypt turns text back into
 * bytes with TextCodec. The two round-trip only if those codecs agree on the encoding. decrypt
 * swallows every failure and returns null. encrypt returns null for a missing key or one not 16
 * characters long, and otherwise lets cipher exceptions propagate.
 */
package bus.suining.systech.com.gj.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.BytesCodec;
import codec.TextCodec;

public class CryptoUtil {
    /**
     * @param content 需要解密的内容
     * @param key     密钥
     * @param iv      偏移量
     * @return 解密后的数据，失败时为null
     * @throws Exception 解密异常
     */
    public static String decrypt(String content, String key, String iv) throws Exception {
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParam = new IvParameterSpec(iv.getBytes());
            // Mode 2 is Cipher.DECRYPT_MODE. The key must be 16, 24 or 32 bytes and the IV 16
            // bytes, or init throws and the method returns null.
            cipher.init(2, skeySpec, ivParam);
            //先解码密文文本
            byte[] encrypted1 = new TextCodec().decode(content);
            byte[] ret = cipher.doFinal(encrypted1);
            return new String(ret, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param content 需要加密的内容
     * @param key     密钥
     * @param iv      偏移量
     * @return 加密后的数据
     * @throws Exception 加密异常
     */
    public static String encrypt(String content, String key, String iv) throws Exception {
        if (key == null) {
            return null;
        }
        // Only 16-character keys are accepted, which gives an AES-128 key when each character
        // encodes to one byte in the default charset. The IV must also be 16 bytes, or init
        // throws.
        if (key.length() != 16) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivParam = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParam);
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
        return new BytesCodec().encode(encrypted);
    }
}

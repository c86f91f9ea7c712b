/*
 * Encodes bytes using Android's Base64 DEFAULT flags.
 */
package codec;

import android.util.Base64;

/**
 * 字节编码为 Base64 文本
 */
public class BytesCodec {
    public String encode(byte[] bytes) {
        // DEFAULT wraps lines at 76 characters and ends with a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}

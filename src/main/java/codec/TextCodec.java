/*
 * Decodes Base64 text using Android's DEFAULT flags.
 */
package codec;

import android.util.Base64;

/**
 * Base64 文本解码为字节
 */
public class TextCodec {
    public byte[] decode(String text) {
        // Throws IllegalArgumentException on malformed input.
        return Base64.decode(text, Base64.DEFAULT);
    }
}

/*
 * Converts between hex strings and byte arrays, formats ints as uppercase hex, and left-pads
 * strings with zeros to fixed-width fields. hexToBytes accepts either letter case and treats an
 * odd-length string as having a leading zero. bytesToHex emits uppercase pairs.
 */
package bus.suining.systech.com.gj.util;

public class HexUtil {
    /**
     * 16进制字符
     */
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将16进制表示的字符串转换为字节数组
     *
     * @param hexString
     *            16进制表示的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Null or empty input gives an empty array.
        if (hexString == null || hexString.length() == 0) {
            return new byte[0];
        }
        // Strings of one or two characters are parsed directly, for example "F" gives 0x0F and
        // "1A" gives 0x1A.
        if (hexString.length() < 3) {
            return new byte[]{(byte) (Integer.parseInt(hexString, 16) & 0xFF)};
        }

        int byteLength = (hexString.length() % 2 == 0) ? hexString.length() / 2
                : hexString.length() / 2 + 1;// 计算bytes的长度
        byte[] bytes = new byte[byteLength];
        int b = 0;// 将hexString中的字符对作为整数存入
        int pos = 0;// 起始位置
        // 奇数长度时首个字符作为低四位，相当于左补0
        boolean flag = hexString.length() % 2 != 0;
        // Example with "ABC" (odd length): flag starts true, so 'A' is OR'd into b=0 and stored as
        // 0x0A. Then 'B' and 'C' pair up as 0xBC, giving {0x0A, 0xBC}.
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < 2; j++) {
                if (pos < hexString.length()) {
                    int c = hexString.charAt(pos++);
                    if (c >= 'A' && c <= 'F') {
                        c -= 'A' - 10;
                    } else if (c >= '0' && c <= '9') {
                        c -= '0';
                    } else if (c >= 'a' && c <= 'f') {
                        c -= 'a' - 10;
                    }
                    if (!flag) {
                        b = c << 4;
                        flag = true;
                    } else {
                        b |= c;
                        bytes[i] = (byte) b;
                        flag = false;
                    }
                }
            }
        }
        return bytes;
    }

    /**
     * 将字节数组转换为16进制字符串
     *
     * @param bytes
     *            字节数组
     * @return 16进制表示的字符串
     */
    public static String bytesToHex(byte bytes[]) {
        if (bytes.length == 0) {
            return "";
        }
        // 一个byte为8位，可用两个十六进制位标识
        char[] buf = new char[2 * bytes.length];
        int a = 0;
        int index = 0;
        for (int i = 0; i < bytes.length; i++) { // 使用除与取余进行转换
            // Negative bytes are shifted into 0..255 so both table lookups stay in range; for
            // example, (byte)-1 becomes 255, which gives "FF".
            a = bytes[i] < 0 ? 256 + bytes[i] : bytes[i];

            buf[index++] = HEX_DIGITS[a >> 4];
            buf[index++] = HEX_DIGITS[a & 0xf];
        }

        return new String(buf);
    }

    /**
     * Builds digits by repeated % 16 and / 16, then reverses them, with no leading zeros. For
     * example, 255 gives "FF" and 0 gives an empty string. A negative n makes a % 16 negative, so
     * the table lookup throws.
     */
    public static String intToHex(int n) {
        StringBuilder sb = new StringBuilder(8);
        int a = n;
        char[] b = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'};
        while (a != 0) {
            sb = sb.append(b[a % 16]);
            a = a / 16;
        }
        return sb.reverse().toString();
    }

    /**
     * 字符串不够指定长度时向左补0
     *
     * @param n      要补齐的字符串
     * @param length 目标长度(不足时，左补0)
     * @return 补齐后的字符串
     */
    public static String padLeft(String n, int length) {
        // Strings already at or over the target length come back unchanged, not truncated;
        // padLeft("FF", 8) gives "000000FF".
        if (n.length() < length) {
            StringBuilder str = new StringBuilder();
            for (int i = 0, j = length - n.length(); i < j; i++) {
                str.append("0");
            }
            str.append(n);
            n = str.toString();

        }
        return n;
    }
}

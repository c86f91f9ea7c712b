package bus.suining.systech.com.gj.util;

public class StringUtil {
    /**
     * 是否已经是一个空字符串
     *
     * @param str 目标字符串
     * @return true 目标str是空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty.
        return str == null || "".equals(str);
    }

    /**
     * 是否为null
     *
     * @param value 字符串变量
     * @return true value是null
     */
    public static boolean isNull(String value) {
        // Unlike isEmpty, "" returns false.
        return value == null;
    }


}

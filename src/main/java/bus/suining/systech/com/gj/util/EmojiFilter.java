package bus.suining.systech.com.gj.util;

/**
 * 表情符号检查（与输入框的 EmojiFilter 同一规则：代理对或其他符号字符）
 */
public class EmojiFilter {
    private static final EmojiFilter instance = new EmojiFilter();

    public static EmojiFilter getInstance() {
        return instance;
    }

    public boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}

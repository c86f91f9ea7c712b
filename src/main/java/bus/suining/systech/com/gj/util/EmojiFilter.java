/*
 * Eager singleton wrapping a single character-class check.
 */
package bus.suining.systech.com.gj.util;

/**
 * 检查文字中是否有表情符号（与输入框的 StationSearchActivity.EmojiFilter 同一规则）
 */
public class EmojiFilter {
    private static final EmojiFilter instance = new EmojiFilter();

    public static EmojiFilter getInstance() {
        return instance;
    }

    public boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            // Any surrogate half, meaning any character outside the Basic Multilingual Plane,
            // counts, as does any "other symbol" character; empty text returns false.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}

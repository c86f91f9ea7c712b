package bus.suining.systech.com.gj.util;

/**
 * 表情符号检查
 */
public class EmojiFilter {
    private static final EmojiFilter INSTANCE = new EmojiFilter();

    public static EmojiFilter getInstance() {
        return INSTANCE;
    }

    public boolean containsEmoji(String text) {
        return text.codePoints().anyMatch(cp -> (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D);
    }
}

/*
 * Turns a feedback category number and an item code into a readable label. Two static maps, filled
 * once when the class loads, hold a long form that names the category group and a short form that
 * does not. The class also returns a fixed list of item category labels that does not use these
 * maps.
 */
package bus.suining.systech.com.gj.a.line;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackCodes {

    /**
     * Both maps use the same keys: the category digit followed by the code digit, so "21" means
     * category 2, code 1.
     */
    private static Map<String, String> fullDescriptions = new HashMap<>();
    private static Map<String, String> shortDescriptions = new HashMap<>();

    static {
        // APP相关
        fullDescriptions.put("00", "APP相关问题-优化建议");
        fullDescriptions.put("01", "APP相关问题-闪退");
        fullDescriptions.put("02", "APP相关问题-其他问题");
        // 出行相关
        fullDescriptions.put("10", "出行相关问题-推荐线路不是最佳路径");
        fullDescriptions.put("11", "出行相关问题-时刻表不准");
        fullDescriptions.put("12", "出行相关问题-其他问题");
        // 乘车相关
        fullDescriptions.put("20", "乘车相关问题-实名认证相关问题");
        fullDescriptions.put("21", "乘车相关问题-如何开通");

        // APP相关
        shortDescriptions.put("00", "优化建议");
        shortDescriptions.put("01", "闪退");
        shortDescriptions.put("02", "其他问题");
        // 出行相关
        shortDescriptions.put("10", "推荐线路不是最佳路径");
        shortDescriptions.put("11", "时刻表不准");
        shortDescriptions.put("12", "其他问题");
        // 乘车相关
        shortDescriptions.put("20", "实名认证相关问题");
        shortDescriptions.put("21", "如何开通");
    }

    /**
     * Builds a new seven-entry list on each call, so a caller can change its copy without
     * affecting later calls.
     */
    public static List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("电子产品");
        categories.add("卡类物品");
        categories.add("生活用品");
        categories.add("办公用品");
        categories.add("钱包/银行卡/支票簿");
        categories.add("证件类");
        categories.add("其他");
        return categories;
    }

    public static String getDescription(int category, int code) {
        // The key is the two ints joined as text, so category 1 with code 1 looks up "11". A pair
        // with no entry, such as category 2 with code 2, returns null.
        return fullDescriptions.get(category + "" + code);
    }

    public static String getShortDescription(int category, int code) {
        return shortDescriptions.get(category + "" + code);
    }
}

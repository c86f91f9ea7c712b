/*
 * Formats a distance in metres for display and strips parenthesised text from labels.
 */
package bus.suining.systech.com.gj.util;

import java.text.DecimalFormat;

public class TextFormatUtil {
    /**
     * 格式化距离文本
     * @param dis 距离
     * @return 格式化文本
     */
    public static String formatDistance(int dis){
        // Above 10000, integer division drops the fraction (12345 gives 12千米). From 1001 to 10000,
        // one decimal is shown (1234 gives 1.2千米).
        if (dis>10000) {
            dis=dis/1000;
            return dis+"千米";
        }else if(dis>1000){
            DecimalFormat format = new DecimalFormat("##0.0");
            return format.format(dis/1000f)+"千米";
        }else if(dis>0){
            return dis+"米";
        }else {
            // Zero gives 10米, and a negative value is truncated toward zero to a multiple of ten,
            // so -27 gives -20米.
            dis=dis/10*10;
            dis=dis==0?10:dis;
            return dis+"米";
        }

    }

    /**
     * 剥离括号内容
     * @param text 文本
     * @return 剥离结果
     */
    public static String stripBrackets (String text) {
        if (text == null) {
            return "";
        }
        // The non-greedy match removes each ASCII parenthesised part separately, so "A(x)B(y)"
        // gives "AB"; full-width brackets stay.
        return text.replaceAll("\\(.*?\\)", "");
    }
}

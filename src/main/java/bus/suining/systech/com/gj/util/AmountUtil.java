/*
 * Converts fen amounts given as decimal strings into yuan, either as a double or as a string with
 * exactly two decimals. It also checks recharge amounts against a multiple-of-10 rule and a 10–500
 * range. Both converters use the same steps: parse to long, strip any sign, insert a decimal point
 * two digits from the right padding with zeros, then restore the sign. Non-numeric input surfaces
 * as NumberFormatException from Long.parseLong or Integer.parseInt, not as a documented return
 * code.
 */
package bus.suining.systech.com.gj.util;

import android.util.Log;

/**
 * 金额处理
 */
public class AmountUtil {
    /**
     * 用分来表示的金额转为用元表示的金额
     *
     * @param amount 用分表示的金额
     * @return 用元表示的金额
     * @throws Exception 异常
     */
    public static double centsToYuan(String amount) throws Exception {
        //可能有负数，所以允许负号
        Long amountTemp = Long.parseLong(amount);
        if (!amountTemp.toString().matches("\\-?[0-9]+")) {
            throw new Exception("金额格式有误");
        }
        Log.d("AmountUtil", "amount:" + amountTemp);
        // Going through Long normalises the text, so "0042" becomes "42" and "+5" becomes "5", and
        // leading zeros never reach the digit split.
        String digits = amountTemp.toString();
        StringBuffer sb = new StringBuffer();
        //暂时保存正负号
        int isNegative = 0;
        if (digits.charAt(0) == '-') {
            //如果是负数，首先把负号去掉
            digits = digits.substring(1);
            isNegative = 1;
        }
        // One digit gets a "0.0" prefix ("7" → "0.07"), and two digits get "0." ("45" → "0.45").
        if (digits.length() == 1) {
            sb.append("0.0").append(digits);
            Log.d("AmountUtil", "amount2:" + sb.toString());
        } else if (digits.length() == 2) {
            sb.append("0.").append(digits);
            Log.d("AmountUtil", "amount3:" + sb.toString());
        } else {

            // For three or more digits, the loop copies the leading digits from last to first and
            // reverse() restores their order, so pre ends up unchanged. Example: "1234" → pre "12"
            // → "21" → "12" → "12.34".
            String pre = digits.substring(0, digits.length() - 2);
            for (int i = 1; i <= pre.length(); i++) {
                sb.append(pre.substring(pre.length() - i, pre.length() - i + 1));
            }
            sb.reverse().append(".").append(digits.substring(digits.length() - 2));
            Log.d("AmountUtil", "amount4:" + sb.toString());
        }
        //如果是负数之前把减号去掉，返回的时候再加上
        if (isNegative == 1) {
            return -Double.parseDouble(sb.toString());
        }
        return Double.parseDouble(sb.toString());
    }

    /**
     * 充值金额是否合法
     *
     * @param amountStr 充值金额
     * @return null：金额无效
     * -1:超过规定金额
     * -2:低于最低金额
     * 其它:有效的金额
     */
    public static Integer checkAmount(String amountStr) {
        if (amountStr == null || "".equals(amountStr)) {
            return null;
        }
        // Non-numeric text throws NumberFormatException here instead of returning null.
        Integer ret = Integer.parseInt(amountStr);
        // The checks run in order. "25" fails the multiple-of-10 test → null. "0" and "-20" pass
        // it but are below 10 → -2. "600" → -1, and "100" → 100.
        if (ret % 10 != 0) {
            return null;
        }
        if (ret < 10) {//最低单次充值
            return -2;
        }
        if (ret > 500) {//最高单次充值
            AppLog.logDebug("AmountUtil", "AMOUNT:" + ret);
            ret = -1;
        }
        return ret;
    }

    /**
     * 用分来表示的金额转为用元表示的金额
     * 有负号，显示负号
     * @param amount 用分表示的金额
     * @return 用元表示的金额
     * @throws Exception 异常
     */
    public static String centsToYuanString(String amount) throws Exception {
        //可能有负数，所以允许负号
        Long amountTemp = Long.parseLong(amount);
        if (!amountTemp.toString().matches("\\-?[0-9]+")) {
            throw new Exception("金额格式有误");        }
        Log.d("AmountUtil", "amount:" + amountTemp);
        String digits = amountTemp.toString();
        StringBuffer sb = new StringBuffer();
        //暂时保存正负号
        int isNegative = 0;
        if (digits.charAt(0) == '-') {
            //如果是负数，首先把负号去掉
            digits = digits.substring(1);
            isNegative = 1;
        }
        if (digits.length() == 1) {
            sb.append("0.0").append(digits);
            Log.d("AmountUtil", "amount2:" + sb.toString());
        } else if (digits.length() == 2) {
            sb.append("0.").append(digits);
            Log.d("AmountUtil", "amount3:" + sb.toString());
        } else {

            String pre = digits.substring(0, digits.length() - 2);
            for (int i = 1; i <= pre.length(); i++) {
                sb.append(pre.substring(pre.length() - i, pre.length() - i + 1));
            }
            sb.reverse().append(".").append(digits.substring(digits.length() - 2));
            Log.d("AmountUtil", "amount4:" + sb.toString());
        }
        //如果是负数之前把减号去掉，返回的时候再加上
        if (isNegative == 1) {
            // Unlike centsToYuan, the result keeps two decimals as text: "-1200" → "-12.00" rather
            // than -12.0.
            return "-" + sb.toString();
        }
        return sb.toString();
    }
}

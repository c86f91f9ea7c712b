/*
 * Maps code strings from payment records to Chinese display text, for pay types "1" to "3" and pay
 * statuses "0" to "2".
 */
package bus.suining.systech.com.gj.util;

public class PayTextMapper {
    public static String getPayType(String payType) {
        // Empty input and any code outside 1 to 3 both give 未知.
        String payTypeStr = "未知";
        if (StringUtil.isEmpty(payType)) {
            return payTypeStr;
        }
        switch (payType) {
            case "1":
                payTypeStr = "支付宝";
                break;
            case "2":
                payTypeStr = "微信";
                break;
            case "3":
                payTypeStr = "银联";
                break;
        }
        return payTypeStr;
    }

    public static String getPayStatus(String responPayStatus) {
        // Empty input gives 空, and so does any non-empty code other than 0 to 2, since the default
        // stays in place.
        String status = "空";

        if (StringUtil.isEmpty(responPayStatus)) {
            return status;
        }
        switch (responPayStatus) {
            case "0":
                status = "失败";
                break;
            case "1":
                status = "成功";
                break;
            case "2":
                status = "正在处理";
                break;
        }
        return status;
    }
}

/*
 * Stores wallet amounts as strings in the private "wallet" file: the balance, the refundable
 * amount, a card recharge amount and a QR consumption amount. Only the balance and the refundable
 * amount have getters here, and both default to "0". Each setter commits synchronously. Passing
 * null removes the key, so the matching getter falls back to "0". Values are stored exactly as
 * given, with no parsing or unit conversion, so writers and readers must agree on the format.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WalletPrefs {
    /**
     * 取得账户余额
     *
     * @param context 上下文
     * @return 余额
     */
    public static String getBalance(Context context) {
        // This "balance" is separate from the "balance" key that UserPrefs.saveUserInfo writes
        // into "userInfo"; nothing here keeps the two in step.
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return wallet.getString("balance", "0");
    }

    /**
     * 取得可申请退款金额
     *
     * @param context
     * @return
     */
    public static String getRefundableAmount(Context context) {
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return wallet.getString("refundableAmount", "0");
    }

    /**
     * 设置账户余额
     *
     * @param context
     * @param balance 余额
     */
    public static void setBalance(Context context, String balance) {
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor walletEdit = wallet.edit();
        walletEdit.putString("balance", balance);
        // commit returns only after the write finishes; its boolean result is ignored here and in
        // the other setters.
        walletEdit.commit();
    }

    /**
     * 设置卡充值金额
     *
     * @param context
     * @param cardRecharge 卡充值金额
     */
    public static void setCardRecharge(Context context, String cardRecharge) {
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor walletEdit = wallet.edit();
        walletEdit.putString("cardRecharge", cardRecharge);
        walletEdit.commit();
    }

    /**
     * 设置二维码钱包消费额度
     *
     * @param context
     * @param qrConsume 消费额度
     */
    public static void setQrConsume(Context context, String qrConsume) {
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor walletEdit = wallet.edit();
        walletEdit.putString("qrConsume", qrConsume);
        walletEdit.commit();
    }

    /**
     * 设置可申请退款的金额
     *
     * @param context
     * @param refundableAmount 可申请退款金额
     */
    public static void setRefundableAmount(Context context, String refundableAmount) {
        SharedPreferences wallet = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor walletEdit = wallet.edit();
        walletEdit.putString("refundableAmount", refundableAmount);
        walletEdit.commit();
    }
}

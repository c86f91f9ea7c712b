/*
 * Holds wallet figures as plain strings with getters and setters, and implements Serializable so
 * an instance can be put into an Intent extra or a Bundle.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

/**
 * description: 钱包用
 */
public class WalletResp implements Serializable {

    private String balance;
    private String totalQrCodeConsume;
    private String totalFacePayConsume;

    /**
     * The three-argument constructor does not set refundableAmount, so it stays null until
     * setRefundableAmount is called.
     */
    private String refundableAmount;

    public String getBalance() {
        return balance;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public String getTotalFacePayConsume() {
        return totalFacePayConsume;
    }

    public String getTotalQrCodeConsume() {
        return totalQrCodeConsume;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public void setTotalFacePayConsume(String totalFacePayConsume) {
        this.totalFacePayConsume = totalFacePayConsume;
    }

    public void setTotalQrCodeConsume(String totalQrCodeConsume) {
        this.totalQrCodeConsume = totalQrCodeConsume;
    }

    public WalletResp() {

    }

    /**
     * This constructor fills only the balance and the two consume totals. For example, new
     * WalletResp("10.00", "3.00", "1.00") leaves getRefundableAmount() returning null.
     */
    public WalletResp(String balance, String totalQrCodeConsume, String totalFacePayConsume) {
        this.balance = balance;
        this.totalQrCodeConsume = totalQrCodeConsume;
        this.totalFacePayConsume = totalFacePayConsume;
    }
}

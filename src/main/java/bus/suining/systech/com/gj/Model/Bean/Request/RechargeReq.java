/*
 * Holds an int totalFee plus payMode and rechargeType strings, with plain getters and setters and
 * no check on the amount's sign or size.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class RechargeReq {
    /**充值金额**/
    private int totalFee;
    /**支付渠道**/
    private String payMode;
    /** 充值操作类型*/
    private String rechargeType;

    public String getPayMode() {
        return payMode;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public RechargeReq() {
    }

    /**
     * Sets only totalFee and payMode. rechargeType stays null unless setRechargeType is called
     * afterwards.
     */
    public RechargeReq(int totalFee, String payMode) {
        this.totalFee = totalFee;
        this.payMode = payMode;
    }
}

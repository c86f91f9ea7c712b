/*
 * Serializable record of one completed trade: order reference, amount, time, source and status,
 * all kept as Strings.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class RSuccessResp implements Serializable{
    private String tradeSourceOrder;
    /**
     * Kept as a String, so any arithmetic or display formatting needs parsing elsewhere; this
     * class does no validation.
     */
    private String tradeAmount;
    private String tradeTime;
    private String tradeSource;
    /**
     * An uninterpreted String; this class defines no status values.
     */
    private String tradeStatus;

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public String getTradeSourceOrder() {
        return tradeSourceOrder;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public void setTradeSourceOrder(String tradeSourceOrder) {
        this.tradeSourceOrder = tradeSourceOrder;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * All five parameters are Strings in field order, so misplaced arguments are not caught by the
     * compiler.
     */
    public RSuccessResp(String tradeSourceOrder, String tradeAmount, String tradeTime,
                        String tradeSource, String tradeStatus) {
        this.tradeSourceOrder = tradeSourceOrder;
        this.tradeAmount = tradeAmount;
        this.tradeTime = tradeTime;
        this.tradeSource = tradeSource;
        this.tradeStatus = tradeStatus;
    }

    public RSuccessResp() {
    }
}

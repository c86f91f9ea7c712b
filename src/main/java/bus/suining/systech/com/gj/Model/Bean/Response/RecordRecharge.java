/*
 * Serializable row of a recharge history list, with payment mode, date, amount and a flag for the
 * last row.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class RecordRecharge implements Serializable{
    private String payModel;
    private String date;
    private String amount;
    /**
     * Starts false and is not set by either constructor; only setLastOne changes it, so a caller
     * must set it on the final row.
     */
    private boolean isLastOne = false;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getPayModel() {
        return payModel;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Named in the boolean bean style (isLastOne/setLastOne) rather than after the field.
     */
    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    /**
     * Order is payModel, date, amount, all Strings, which differs from the field order only in
     * having no flag.
     */
    public RecordRecharge(String payModel, String date,String amount) {
        this.payModel = payModel;
        this.date = date;
        this.amount = amount;
    }

    public RecordRecharge() {
    }
}

/*
 * Row of a refund history list: amount, date, state, resulting balance and a last-row flag. Unlike
 * RecordRecharge, it is not Serializable.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class RecordRefund {
    private String amount;
    private String date;
    private String state;
    /**
     * A String like amount, so balance sums must be parsed elsewhere.
     */
    private String balance;
    /**
     * Defaults to false, and no constructor sets it; callers mark the final row through
     * setLastOne.
     */
    private boolean isLastOne = false;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Argument order is amount, date, state, balance; all four are Strings, so swapped arguments
     * compile.
     */
    public RecordRefund(String amount, String date, String state, String balance) {
        this.amount = amount;
        this.date = date;
        this.state = state;
        this.balance = balance;
    }

    public RecordRefund() {
    }
}

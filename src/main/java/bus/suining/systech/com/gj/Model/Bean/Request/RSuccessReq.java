/*
 * Holds an order number and a trade type as strings, plus year and month as ints, with plain
 * getters and setters and no range checks on month.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class RSuccessReq {
    /**订单号**/
    private String orderNo;
    /**年**/
    private int year;
    /**月**/
    private int month;
    /**交易类型**/
    private String tradeType;

    public int getMonth() {
        return month;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setYear(int year) {
        this.year = year;
    }


    /**
     * With this constructor, year and month stay 0 and orderNo and tradeType stay null until they
     * are set.
     */
    public RSuccessReq() {
    }

    /**
     * The order is orderNo, year, month, tradeType. Year comes before month and both are ints, so
     * swapping them compiles silently.
     */
    public RSuccessReq(String orderNo, int year, int month, String tradeType) {
        this.orderNo = orderNo;
        this.year = year;
        this.month = month;
        this.tradeType = tradeType;
    }
}

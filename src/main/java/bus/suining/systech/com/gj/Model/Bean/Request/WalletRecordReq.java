/*
 * Holds the same paging and period values as RideRecordReq (int page and size, String month and
 * year) plus a tradeType string, with plain accessors and no validation.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class WalletRecordReq {
    /**页码**/
    private int page;
    /**条目**/
    private int size;
    /**月**/
    private String month;
    /**年**/
    private String year;
    /** 交易方式**/
    private String tradeType;

    public String getMonth() {
        return month;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Leaves page and size at 0 and all three strings null.
     */
    public WalletRecordReq() {
    }

    /**
     * The order is page, size, month, year, tradeType. The last three are all Strings, so
     * misordered calls compile without error.
     */
    public WalletRecordReq(int page, int size, String month, String year, String tradeType) {
        this.page = page;
        this.size = size;
        this.month = month;
        this.year = year;
        this.tradeType = tradeType;
    }
}

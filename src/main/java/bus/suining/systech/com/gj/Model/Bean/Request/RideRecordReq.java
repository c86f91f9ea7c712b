/*
 * Holds the paging values page and size as ints, with month and year kept as Strings (unlike
 * RSuccessReq, which uses ints), plus plain accessors.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class RideRecordReq {
    /** 页码 **/
    private int page;
    /** 条目 **/
    private int size;
    /** 月 **/
    private String month;
    /** 年 **/
    private String year;

    public String getMonth() {
        return month;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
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

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Leaves page and size at 0 and month and year null.
     */
    public RideRecordReq() {
    }

    /**
     * The order is page, size, month, year, so month comes before year.
     */
    public RideRecordReq(int page, int size, String month, String year) {
        this.page = page;
        this.size = size;
        this.month = month;
        this.year = year;
    }
}

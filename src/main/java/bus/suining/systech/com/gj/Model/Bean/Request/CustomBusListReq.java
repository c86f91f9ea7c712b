/*
 * Carries a page number, a page size and a year-month string for one paged list request, set
 * through setters or the three-argument constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CustomBusListReq {
  private int page;
  private int size;
  /**
   * Kept as free text, and nothing here checks its format.
   */
  private String yearMonth;

  public CustomBusListReq() {
  }

  public int getPage() {
    return page;
  }

  public int getSize() {
    return size;
  }

  public String getYearMonth() {
    return yearMonth;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setYearMonth(String yearMonth) {
    this.yearMonth = yearMonth;
  }

  public CustomBusListReq(int page, int size, String yearMonth) {
    this.page = page;
    this.size = size;
    this.yearMonth = yearMonth;
  }
}

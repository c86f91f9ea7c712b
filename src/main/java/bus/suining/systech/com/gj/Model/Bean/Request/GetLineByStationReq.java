/*
 * Carries a station name, a page number and a page size for one paged lookup, set through setters
 * or the three-argument constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class GetLineByStationReq {
  private String stationName;
  /**
   * Page and size stay 0 when only the no-argument constructor is used, until their setters run.
   */
  private int page;
  private int size;

  public GetLineByStationReq() {
  }

  public int getPage() {
    return page;
  }

  public int getSize() {
    return size;
  }

  public String getStationName() {
    return stationName;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public GetLineByStationReq(String stationName, int page, int size) {
    this.stationName = stationName;
    this.page = page;
    this.size = size;
  }
}

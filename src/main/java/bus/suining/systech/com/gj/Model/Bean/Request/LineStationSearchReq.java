/*
 * Carries a search text, a line number, a station id, and page and size values for one search
 * request.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 线路站点搜索
 */

public class LineStationSearchReq {
  /**
   * Any of the three search fields may be left null, and nothing here requires one of them to be
   * set.
   */
  private String searchLike;
  private String lineNo;
  private String stationId;
  private int page;
  private int size;

  public LineStationSearchReq() {
  }

  /**
   * 线路编号
   * @return
   */
  public String getLineNo() {
    return lineNo;
  }

  /**
   * 页号
   * @return
   */
  public int getPage() {
    return page;
  }

  public String getSearchLike() {
    return searchLike;
  }

  public int getSize() {
    return size;
  }

  /**
   * 车站编号
   * @return
   */
  public String getStationId() {
    return stationId;
  }

  public void setLineNo(String lineNo) {
    this.lineNo = lineNo;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setSearchLike(String searchLike) {
    this.searchLike = searchLike;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  /**
   * Sets only the three search fields; page and size stay 0 until setPage and setSize run, so a
   * paged request must call them after construction.
   */
  public LineStationSearchReq(String searchLike, String lineNo, String stationId) {
    this.searchLike = searchLike;
    this.lineNo = lineNo;
    this.stationId = stationId;
  }
}

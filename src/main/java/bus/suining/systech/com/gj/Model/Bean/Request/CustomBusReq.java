/*
 * Collects one custom bus request: a title, start and end times and sites, a type id, a head
 * count, purpose, remark, the user's phone and name, a company id, and a latitude and longitude
 * for each site. Values arrive through setters or the ten-argument constructor and are read back
 * unchanged through the getters.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CustomBusReq {
  private String customTitle;
  /**
   * Both times are plain strings, and no format, or order between start and end, is checked here.
   */
  private String startTime;
  private String endTime;
  private String startSite;
  private String endSite;
  /**
   * A boxed Long, so it can stay null when unset, unlike the primitive count and coordinate
   * fields, which default to 0.
   */
  private Long typeId;
  /**
   * A primitive int, so an unset count reads as 0, and nothing here rejects zero or negative
   * values.
   */
  private int number;
  private String purpose;
  private String remark;
  private String userPhone;
  private String userName;
  private String compnyId;
  /**
   * All four coordinates default to 0.0 and keep that value until their setters run.
   */
  private double startSiteLat;
  private double startSiteLng;
  private double endSiteLat;
  private double endSiteLng;

  public CustomBusReq() {
  }

  public String getCompnyId() {
    return compnyId;
  }

  /**
   * 标题
   * @return
   */
  public String getCustomTitle() {
    return customTitle;
  }

  /**
   * 终点站
   * @return
   */
  public String getEndSite() {
    return endSite;
  }

  public double getEndSiteLat() {
    return endSiteLat;
  }

  public double getEndSiteLng() {
    return endSiteLng;
  }

  public String getEndTime() {
    return endTime;
  }

  /**
   * 乘车人数
   * @return
   */
  public int getNumber() {
    return number;
  }

  /**
   * 出行目的
   * @return
   */
  public String getPurpose() {
    return purpose;
  }

  /**
   * 备注
   * @return
   */
  public String getRemark() {
    return remark;
  }

  /**
   * 起始站
   * @return
   */
  public String getStartSite() {
    return startSite;
  }

  public double getStartSiteLat() {
    return startSiteLat;
  }

  public double getStartSiteLng() {
    return startSiteLng;
  }

  public String getStartTime() {
    return startTime;
  }

  public Long getTypeId() {
    return typeId;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserPhone() {
    return userPhone;
  }

  public void setCompnyId(String compnyId) {
    this.compnyId = compnyId;
  }

  public void setCustomTitle(String customTitle) {
    this.customTitle = customTitle;
  }

  public void setEndSite(String endSite) {
    this.endSite = endSite;
  }

  public void setEndSiteLat(double endSiteLat) {
    this.endSiteLat = endSiteLat;
  }

  public void setEndSiteLng(double endSiteLng) {
    this.endSiteLng = endSiteLng;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public void setPurpose(String purpose) {
    this.purpose = purpose;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setStartSite(String startSite) {
    this.startSite = startSite;
  }

  public void setStartSiteLat(double startSiteLat) {
    this.startSiteLat = startSiteLat;
  }

  public void setStartSiteLng(double startSiteLng) {
    this.startSiteLng = startSiteLng;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTypeId(Long typeId) {
    this.typeId = typeId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserPhone(String userPhone) {
    this.userPhone = userPhone;
  }

  /**
   * Sets the text fields and the count only; typeId and compnyId stay null and all four site
   * coordinates stay 0.0. Callers that need those values must call the setters after construction.
   */
  public CustomBusReq(String customTitle, String startTime, String endTime, String startSite, String endSite, int number, String purpose, String remark, String userPhone, String userName) {
    this.customTitle = customTitle;
    this.startTime = startTime;
    this.endTime = endTime;
    this.startSite = startSite;
    this.endSite = endSite;
    this.number = number;
    this.purpose = purpose;
    this.remark = remark;
    this.userPhone = userPhone;
    this.userName = userName;
  }
}

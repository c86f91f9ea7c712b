/*
 * Carries the fields of one lost-item application: the applicant's ID card, phone, name and
 * address, the lost date, an item description and type, and a picture URL. All eight are strings,
 * set through setters or the seven-argument constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class ApplyReq {
  private String userIdcard;
  private String userPhone;
  private String userName;
  private String address;
  /**
   * Kept as a string, so no date format is checked here.
   */
  private String lostDate;
  private String itemDescription;
  private String itemType;

  /**
   * Set only through setItemPicUrl; neither constructor fills it, so it stays null otherwise.
   */
  private String itemPicUrl;

  public ApplyReq() {
  }

  public String getAddress() {
    return address;
  }

  public String getItemDescription() {
    return itemDescription;
  }

  public String getItemPicUrl() {
    return itemPicUrl;
  }

  public String getItemType() {
    return itemType;
  }

  public String getLostDate() {
    return lostDate;
  }

  public String getUserIdcard() {
    return userIdcard;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserPhone() {
    return userPhone;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setItemDescription(String itemDescription) {
    this.itemDescription = itemDescription;
  }

  public void setItemPicUrl(String itemPicUrl) {
    this.itemPicUrl = itemPicUrl;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public void setLostDate(String lostDate) {
    this.lostDate = lostDate;
  }

  public void setUserIdcard(String userIdcard) {
    this.userIdcard = userIdcard;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserPhone(String userPhone) {
    this.userPhone = userPhone;
  }

  /**
   * Fills every field except itemPicUrl, so a caller that needs a picture must call setItemPicUrl
   * afterwards. All seven parameters are strings, so the order ID card, phone, name, address,
   * date, description, type is not checked by the compiler.
   */
  public ApplyReq(String userIdcard, String userPhone, String userName, String address, String lostDate, String itemDescription, String itemType) {
    this.userIdcard = userIdcard;
    this.userPhone = userPhone;
    this.userName = userName;
    this.address = address;
    this.lostDate = lostDate;
    this.itemDescription = itemDescription;
    this.itemType = itemType;
  }
}

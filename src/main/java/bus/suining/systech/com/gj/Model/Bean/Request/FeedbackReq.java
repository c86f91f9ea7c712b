/*
 * Carries one feedback submission: a large type, a small type, a description, the user's phone, a
 * picture URL and a nickname. All six are strings, set through setters or the six-argument
 * constructor and read back unchanged.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class FeedbackReq {

  /**
   * The two type fields are separate strings, and nothing here checks that the small type fits the
   * large one.
   */
  private String largeType;
  private String smallType;
  private String description;
  private String userPhone;
  private String picUrl;
  private String nickName;

  public FeedbackReq() {
  }

  public String getDescription() {
    return description;
  }

  public String getLargeType() {
    return largeType;
  }

  public String getNickName() {
    return nickName;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public String getSmallType() {
    return smallType;
  }

  public String getUserPhone() {
    return userPhone;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLargeType(String largeType) {
    this.largeType = largeType;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public void setSmallType(String smallType) {
    this.smallType = smallType;
  }

  public void setUserPhone(String userPhone) {
    this.userPhone = userPhone;
  }

  /**
   * All six parameters are strings, so a wrong order still compiles. Keep the order large type,
   * small type, description, phone, picture URL, nickname.
   */
  public FeedbackReq(String largeType, String smallType, String description, String userPhone, String picUrl, String nickName) {
    this.largeType = largeType;
    this.smallType = smallType;
    this.description = description;
    this.userPhone = userPhone;
    this.picUrl = picUrl;
    this.nickName = nickName;
  }
}

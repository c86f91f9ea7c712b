/*
 * Bundles a business type, a phone number and a message code for one request, with a toString that
 * prints all three.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CancellationReq {
  private String businessType;//业务类型
  private String phoneNo;//电话号码
  private String messageCode;//验证码

  public CancellationReq() {
  }

  public String getBusinessType() {
    return businessType;
  }

  public String getMessageCode() {
    return messageCode;
  }

  public String getPhoneNo() {
    return phoneNo;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public void setMessageCode(String messageCode) {
    this.messageCode = messageCode;
  }

  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }

  /**
   * Prints each field as name:value joined by semicolons, and a null field appears as the text
   * null. For example, businessType "1" with both other fields unset prints
   * businessType:1;phoneNo:null;messageCode:null.
   */
  @Override public String toString() {
    return "businessType:"+businessType+";phoneNo:"+phoneNo+";messageCode:"+messageCode;
  }

  public CancellationReq(String businessType, String phoneNo, String messageCode) {
    this.businessType = businessType;
    this.phoneNo = phoneNo;
    this.messageCode = messageCode;
  }
}

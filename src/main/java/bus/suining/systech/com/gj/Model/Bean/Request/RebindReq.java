/*
 * Holds a phone number, a business type and a message code as three strings, the same shape as
 * MsgVerifyReq, with no validation.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class RebindReq {
    private String phoneNo;
    private String businessType;
    private String messageCode;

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

    public RebindReq() {
    }

    /**
     * The parameter order is phoneNo, businessType, messageCode, and all three are Strings.
     */
    public RebindReq(String phoneNo, String businessType, String messageCode) {
        this.phoneNo = phoneNo;
        this.businessType = businessType;
        this.messageCode = messageCode;
    }
}

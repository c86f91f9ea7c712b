/*
 * Mutable holder for six login strings (phone, message code, business type, channel, device id,
 * password), filled field by field through setters or all at once through the six-argument
 * constructor, and read back unchanged through getters. No method checks or transforms a value, so
 * nulls and empty strings pass straight through. LoginReq wraps one instance as its body.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class LoginBodyReq {
    /**手机号*/
    private String phoneNo;
    /**验证码*/
    private String messageCode;
    /**业务类型*/
    private String businessType;
    /**开发者id*/
    private String channel;
    /**设备号*/
    private String deviceUuid;
    /**用户密码*/
    private String userPassword;

    public String getBusinessType() {
        return businessType;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * Joins all six fields, userPassword included, as name:value pairs separated by semicolons. A
     * null field prints as the text null, for example phoneNo:null;messageCode:null;...
     */
    @Override
    public String toString() {
        return "phoneNo:"+phoneNo+";messageCode:"+messageCode+";businessType:"+businessType+";channel:"+channel
                +";deviceUuid:"+deviceUuid+"; userPassword:"+userPassword;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public LoginBodyReq() {
    }

    /**
     * The argument order is phoneNo, messageCode, businessType, channel, deviceUuid, userPassword.
     * All six are Strings, so two swapped arguments still compile and end up in the wrong fields.
     */
    public LoginBodyReq(String phoneNo, String messageCode, String businessType, String channel, String deviceUuid, String userPassword) {
        this.phoneNo = phoneNo;
        this.messageCode = messageCode;
        this.businessType = businessType;
        this.channel = channel;
        this.deviceUuid = deviceUuid;
        this.userPassword = userPassword;
    }
}

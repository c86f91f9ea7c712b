/*
 * Holds phone number, password, device id and channel as four strings, a subset of LoginBodyReq's
 * fields without the message code and business type, set and read back unchanged.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class RegisterReq {
    private String phoneNo;
    private String userPassword;
    private String deviceUuid;
    private String channel;

    public String getChannel() {
        return channel;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public RegisterReq() {
    }

    /**
     * The order is phoneNo, userPassword, deviceUuid, channel. LoginBodyReq's constructor places
     * channel before deviceUuid, so passing arguments across from one to the other needs care.
     */
    public RegisterReq(String phoneNo, String userPassword, String deviceUuid, String channel) {
        this.phoneNo = phoneNo;
        this.userPassword = userPassword;
        this.deviceUuid = deviceUuid;
        this.channel = channel;
    }
}

/*
 * Holds a phone number and a password as two strings, set through setters or the constructor and
 * returned unchanged. There are no checks on format or emptiness.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class PwdReq {
    private String  phoneNo;
    private String  userPassword;

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public PwdReq() {
    }

    public PwdReq(String phoneNo, String userPassword) {
        this.phoneNo = phoneNo;
        this.userPassword = userPassword;
    }
}

/*
 * Holds an old and a new password as two strings with plain getters and setters, and no rule links
 * the two values.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class PwdV1Req {
    private String  oldPassword;
    private String  userPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public PwdV1Req() {
    }

    /**
     * Takes oldPassword first, then userPassword. Both are Strings, so a swapped call compiles and
     * stores the two values reversed.
     */
    public PwdV1Req(String oldPassword, String userPassword) {
        this.oldPassword = oldPassword;
        this.userPassword = userPassword;
    }
}

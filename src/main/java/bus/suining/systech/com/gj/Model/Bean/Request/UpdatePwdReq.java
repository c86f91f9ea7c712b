/*
 * Request body with only the new password; it can be built with the password directly, or built
 * empty and filled through the setter.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 修改密码（只带新密码）
 */
public class UpdatePwdReq {
    private String userPassword;

    public UpdatePwdReq(String userPassword) {
        this.userPassword = userPassword;
    }

    public UpdatePwdReq() {
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}

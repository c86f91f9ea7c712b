/*
 * Wraps a single LoginBodyReq as its body, which stays null until it is passed to the constructor
 * or set through setBody.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class LoginReq {
    private LoginBodyReq body;

    public LoginBodyReq getBody() {
        return body;
    }

    public void setBody(LoginBodyReq body) {
        this.body = body;
    }


    public LoginReq() {
    }

    public LoginReq(LoginBodyReq body) {
        this.body = body;
    }
}

/*
 * Has public email and id strings, filled through the two-argument constructor or by direct
 * assignment. No no-argument constructor is declared.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class SendInvoiceReq {
    public SendInvoiceReq(String email, String id) {
        this.email = email;
        this.id = id;
    }

    /**
     * 邮箱
     */
    public String email;
    /**
     * 发票ID
     */
    public String id;
}

/*
 * Request body carrying one phone number to ask whether it is registered.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 查询手机号是否已注册
 */
public class IsRegisteredReq {
    private String phoneNo;

    public IsRegisteredReq(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}

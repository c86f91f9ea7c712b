/*
 * Pairs a phone number with a business type string and defines five String constants (login,
 * register, changePhoneNo, retrievePassword, cancelAccount) that can be passed as that business
 * type. Nothing limits businessType to these constants, and any string can be set.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class MsgReq {
    /**登录业务类型**/
    public static final String LOGIN = "login";
    /**注册业务类型**/
    public static final String REGISTER = "register";
    /**更换手机号业务类型**/
    public static final String CHANGE_PHONE_NO = "changePhoneNo";
    /**忘记密码业务类型**/
    public static final String RETRIEVE_PASSWORD = "retrievePassword";
    /**注销账号业务类型**/
    public static final String CANCEL_ACCOUNT = "cancelAccount";
    /**用户手机号**/
    private String phoneNo;
    /**业务类型**/
    private String businessType;

    public String getBusinessType() {
        return businessType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public MsgReq() {
    }

    /**
     * Takes phoneNo first, then businessType, for example new MsgReq(phone, MsgReq.LOGIN).
     */
    public MsgReq(String phoneNo, String businessType) {
        this.phoneNo = phoneNo;
        this.businessType = businessType;
    }
}

/*
 * Serializable user-profile snapshot with certification flag, real name, ID card, avatar,
 * nickname, phone, face-payment settings, QR-code flag, status and password state. Unlike
 * LoginResp, it keeps facePay as a String, and it has no token, balance or save method.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class ProfileResp implements Serializable{
    /**
     * A plain String; this class does not interpret it. LoginResp treats only "1" as certified.
     */
    private String isRealName;
    private String userName;
    /**
     * Stored as received, with no masking or formatting applied here.
     */
    private String userIdcard;
    private String userHeadUrl;
    private String userNickname;
    private String userPhoneNo;
    /**
     * A String here, while LoginResp and ResetFacePayResp hold facePay as an int, so code that
     * copies between them must convert.
     */
    private String facePay;
    private String faceUpdateTime;
    private String isOpenQrCode;
    private String userStatus;
    /**
     * The only int field, so it defaults to 0 while every other field defaults to null.
     */
    private int password;

    public String getFacePay() {
        return facePay;
    }

    public String getFaceUpdateTime() {
        return faceUpdateTime;
    }

    public String getIsOpenQrCode() {
        return isOpenQrCode;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public int getPassword() {
        return password;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setFacePay(String facePay) {
        this.facePay = facePay;
    }

    public void setFaceUpdateTime(String faceUpdateTime) {
        this.faceUpdateTime = faceUpdateTime;
    }

    public void setIsOpenQrCode(String isOpenQrCode) {
        this.isOpenQrCode = isOpenQrCode;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhoneNo(String userPhoneNo) {
        this.userPhoneNo = userPhoneNo;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Parameters follow the field declaration order; ten adjacent Strings mean a swapped pair
     * compiles silently.
     */
    public ProfileResp(String isRealName, String userName, String userIdcard, String userHeadUrl,
                       String userNickname, String userPhoneNo, String facePay, String faceUpdateTime,
                       String isOpenQrCode, String userStatus, int password) {
        this.isRealName = isRealName;
        this.userName = userName;
        this.userIdcard = userIdcard;
        this.userHeadUrl = userHeadUrl;
        this.userNickname = userNickname;
        this.userPhoneNo = userPhoneNo;
        this.facePay = facePay;
        this.faceUpdateTime = faceUpdateTime;
        this.isOpenQrCode = isOpenQrCode;
        this.userStatus = userStatus;
        this.password = password;
    }

    /**
     * Creates an empty instance for the setters to fill.
     */
    public ProfileResp() {
    }
}

/*
 * Carries the result of a login call and copies it into local preferences through saveSelf.
 * saveSelf writes to UserPrefs and WalletPrefs in a fixed order: first a String map of profile
 * values, then the certification state, status, face update time, token, logged-in flag, password
 * status and wallet balance. Two fields change what is written: isRealName decides the
 * certification branch and whether idInfo is stored. The int fields are turned into decimal text
 * before they are stored.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import android.util.Log;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.util.AppLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LoginResp implements Serializable {
    private String token;
    /**
     * Only the exact string "1" counts as certified in saveSelf; any other value, including null,
     * takes the uncertified branch.
     */
    private String isRealName;
    private String idInfo;
    private String userHeadUrl;
    private String userNickname;
    private String userPhoneNo;
    private String firstLogin;
    /**
     * Stored twice by saveSelf as decimal text: under "balance" in the user map and through
     * WalletPrefs.setBalance.
     */
    private int balance;
    private int facePay;
    /**
     * saveSelf reads this field directly rather than through its getter and stores it under the
     * "openQR" key.
     */
    private String isOpenQrCode;
    private String userStatus;
    private String faceUpdateTime;
    /**
     * Passed unchanged to UserPrefs.setPasswordStatus as an int.
     */
    private int password;

    public int getBalance() {
        return balance;
    }

    public int getFacePay() {
        return facePay;
    }

    public String getFaceUpdateTime() {
        return faceUpdateTime;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public String getIdInfo() {
        return idInfo;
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

    public String getToken() {
        return token;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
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

    // Persists the login result to local storage
    public void saveSelf() {
        // Every map value is a String, so the int fields become text by concatenation: a balance
        // of 1250 gives "1250", and an unset facePay gives "0". A null String field goes in as a
        // null value, which HashMap accepts.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", getToken());
        maps.put("phoneNumber", getUserPhoneNo());
        maps.put("nikeName", getUserNickname());
        maps.put("balance", "" + getBalance());
        maps.put("isFirst", getFirstLogin());
        maps.put("headerPic", getUserHeadUrl());
        maps.put("facePay", "" + getFacePay());
        maps.put("openQR", isOpenQrCode);
        // Calling equals on the literal keeps a null isRealName from throwing. idInfo is put in
        // the map only on this branch, so an uncertified login writes no "idInfo" key.
        if ("1".equals(getIsRealName())) {
            UserPrefs.setCertState(ZGApplication.context, true, getUserPhoneNo());
            maps.put("idInfo", getIdInfo());
        } else {
            UserPrefs.setCertState(ZGApplication.context, false, getUserPhoneNo());
        }
        // The map is handed over only after the branch, so it already holds idInfo when the user
        // is certified.
        UserPrefs.saveUserInfo(ZGApplication.context, maps);
        UserPrefs.setUserStatus(ZGApplication.context, getUserStatus());
        UserPrefs.setFaceUpdateTime(ZGApplication.context, getFaceUpdateTime());
        UserPrefs.setToken(ZGApplication.context, getToken());
        // Reads the token back after setToken, so this line must stay below it. It logs only
        // whether the stored token is non-null, never its value.
        AppLog.logDebug("LoginBusiness", "token saved:" + (UserPrefs.getToken(ZGApplication.context) != null));
        UserPrefs.setLoggedIn(ZGApplication.context, true);
        UserPrefs.setPasswordStatus(ZGApplication.context, getPassword());
        // If writing the balance throws, the code writes "0" instead and logs the exception under
        // the "LoginBusiness" tag. An exception from that fallback write is not caught.
        try {
            WalletPrefs.setBalance(ZGApplication.context, "" + getBalance());
        } catch (Exception e) {
            WalletPrefs.setBalance(ZGApplication.context, "0");
            Log.e("LoginBusiness", "setBalance" + ":" + e.toString());
        }
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setFacePay(int facePay) {
        this.facePay = facePay;
    }

    public void setFaceUpdateTime(String faceUpdateTime) {
        this.faceUpdateTime = faceUpdateTime;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setIdInfo(String idInfo) {
        this.idInfo = idInfo;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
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

    @Override
    public String toString() {
        // Covers the fields from token through userStatus; faceUpdateTime and password are left
        // out.
        return "token:" + token + ";isRealName:" + isRealName + ";idInfo:" + idInfo
                + ";userHeadUrl:" + userHeadUrl
                + ";userNickname:" + userNickname + ";userPhoneNo:" + userPhoneNo
                + ";firstLogin:" + firstLogin + ";balance:" + balance
                + ";facePay:" + facePay + ";isOpenQrCode:" + isOpenQrCode
                + "userStatus:" + userStatus;
    }

    /**
     * Parameters follow the field order, and many neighbouring ones are Strings, so passing two
     * arguments in swapped order still compiles.
     */
    public LoginResp(String token, String isRealName, String idInfo, String userHeadUrl,
                     String userNickname, String userPhoneNo, String firstLogin, int balance,
                     int facePay, String isOpenQrCode, String userStatus, String faceUpdateTime,
                     int password) {
        this.token = token;
        this.isRealName = isRealName;
        this.idInfo = idInfo;
        this.userHeadUrl = userHeadUrl;
        this.userNickname = userNickname;
        this.userPhoneNo = userPhoneNo;
        this.firstLogin = firstLogin;
        this.balance = balance;
        this.facePay = facePay;
        this.isOpenQrCode = isOpenQrCode;
        this.userStatus = userStatus;
        this.faceUpdateTime = faceUpdateTime;
        this.password = password;
    }

    /**
     * Leaves every String null and every int 0; saveSelf on such an object stores the uncertified
     * state and a balance of "0".
     */
    public LoginResp() {
    }
}

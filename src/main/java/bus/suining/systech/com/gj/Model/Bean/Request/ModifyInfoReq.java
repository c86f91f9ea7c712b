/*
 * Holds a nickname and a head URL as two strings, set through setters or the constructor and
 * returned unchanged; either one may be left null.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class ModifyInfoReq {
    private String userNickName;
    private String userHeadUrl;

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public ModifyInfoReq() {
    }

    /**
     * Takes the nickname first and the head URL second; both are Strings, so swapping them
     * compiles silently.
     */
    public ModifyInfoReq(String userNickName, String userHeadUrl) {
        this.userNickName = userNickName;
        this.userHeadUrl = userHeadUrl;
    }
}

/*
 * Holds a QR code payload string and its expiry time as returned by the request-QR-code call.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class RequestQRCodeResp {
    private String qrcodeStr;
    /**
     * A raw String; nothing in this class parses it or checks whether the code has expired.
     */
    private String expireTime;

    public String getExpireTime() {
        return expireTime;
    }

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    /**
     * Takes the payload first and the expiry second.
     */
    public RequestQRCodeResp(String qrcodeStr, String expireTime) {
        this.qrcodeStr = qrcodeStr;
        this.expireTime = expireTime;
    }

    public RequestQRCodeResp() {
    }
}

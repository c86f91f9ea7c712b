/*
 * Request body for real-name certification holding the already-encrypted identity string.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 实名认证，idInfo 为加密后的身份信息
 */
public class CertReq {
    private String idInfo;

    public CertReq(String idInfo) {
        this.idInfo = idInfo;
    }
}

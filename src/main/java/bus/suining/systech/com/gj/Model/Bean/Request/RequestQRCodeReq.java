/*
 * Request body that sends the client's public key when asking for a ride code.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 申请乘车码，publicKey 为 SM2 公钥的十六进制串
 */
public class RequestQRCodeReq {
    private String publicKey;

    public RequestQRCodeReq(String publicKey) {
        this.publicKey = publicKey;
    }
}

/*
 * Holds a single QR code string, the same field that RequestQRCodeResp carries, but without an
 * expiry.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class TestData {
    private String qrcodeStr;

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    public TestData(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    public TestData() {
    }
}

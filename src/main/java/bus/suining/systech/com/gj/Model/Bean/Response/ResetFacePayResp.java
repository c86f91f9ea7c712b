/*
 * Holds the single int face-payment value returned after a reset; it is 0 when unset.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class ResetFacePayResp {
    private int facePay;

    public int getFacePay() {
        return facePay;
    }

    public void setFacePay(int facePay) {
        this.facePay = facePay;
    }

    public ResetFacePayResp(int facePay) {
        this.facePay = facePay;
    }

    public ResetFacePayResp() {
    }
}

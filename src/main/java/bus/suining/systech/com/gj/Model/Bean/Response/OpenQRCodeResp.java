package bus.suining.systech.com.gj.Model.Bean.Response;

/**
 * Holds a single int opening fee returned by the open-QR-code call; it reads as 0 when unset.
 */
public class OpenQRCodeResp {
    private int cardOpenFee;

    public int getCardOpenFee() {
        return cardOpenFee;
    }

    public void setCardOpenFee(int cardOpenFee) {
        this.cardOpenFee = cardOpenFee;
    }

    public OpenQRCodeResp(int cardOpenFee) {
        this.cardOpenFee = cardOpenFee;
    }

    public OpenQRCodeResp() {
    }
}

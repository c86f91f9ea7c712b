/*
 * Wraps one AliPayResultInfo in a single field, so a result nested one level down maps onto the
 * inner bean; the no-argument constructor leaves that field null until a setter fills it.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class AlipayResult {

    private AliPayResultInfo alipay_trade_app_pay_response;

    public AlipayResult() {
    }

    public AliPayResultInfo getAlipay_trade_app_pay_response() {
        return this.alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AliPayResultInfo alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public AlipayResult(AliPayResultInfo alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}

/*
 * Holds the ten fields of one payment result as plain strings, with a getter and a setter for each
 * and two constructors. A caller either builds it empty and fills it through setters, or passes
 * all ten values at once. No value is checked, parsed or converted, so amounts, times and codes
 * stay exactly the text they were given.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class AliPayResultInfo {
    private String code;
    private String msg;
    private String app_id;
    private String auth_app_id;
    private String charset;
    private String timestamp;
    private String out_trade_no;
    private String trade_no;
    /**
     * Kept as text like every other field here, so any arithmetic or comparison on the amount
     * needs parsing first, and an empty or malformed value is stored without complaint.
     */
    private String total_amount;
    private String seller_id;

    /**
     * Leaves all ten fields null until setters fill them.
     */
    public AliPayResultInfo() {
    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getAuth_app_id() {
        return this.auth_app_id;
    }

    public String getCharset() {
        return this.charset;
    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOut_trade_no() {
        return this.out_trade_no;
    }

    public String getSeller_id() {
        return this.seller_id;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTotal_amount() {
        return this.total_amount;
    }

    public String getTrade_no() {
        return this.trade_no;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAuth_app_id(String auth_app_id) {
        this.auth_app_id = auth_app_id;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * Arguments follow the field declaration order; since all ten are String, swapping two of them
     * still compiles and silently stores values in the wrong fields.
     */
    public AliPayResultInfo(String code, String msg, String app_id, String auth_app_id, String charset, String timestamp, String out_trade_no, String trade_no, String total_amount, String seller_id) {
        this.code = code;
        this.msg = msg;
        this.app_id = app_id;
        this.auth_app_id = auth_app_id;
        this.charset = charset;
        this.timestamp = timestamp;
        this.out_trade_no = out_trade_no;
        this.trade_no = trade_no;
        this.total_amount = total_amount;
        this.seller_id = seller_id;
    }
}

/*
 * Has public fields and no accessors or explicit constructor, so callers assign userId, the buyer
 * details, the contact data and the BillingBean list directly.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;

import java.util.List;

public class OpenInvoiceReq {
    /**
     * 用户ID
     */
    public int userId;
    /**
     * 抬头
     */
    public String buyerName;

    /**
     * 信用代码
     */
    public String buyerTaxCode;
    /**
     * 邮箱
     */
    public String email;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * Starts as null, and nothing in this class creates the list.
     */
    public List<BillingBean> list;
}

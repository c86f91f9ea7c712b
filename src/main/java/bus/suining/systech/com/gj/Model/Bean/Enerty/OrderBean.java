/*
 * Groups BillingBean rows under a key and a date string, all as public fields.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class OrderBean {
    public String key;
    public String date;
    public List<BillingBean> rows;
}

/*
 * Groups a company's name, phone, account, bank, address and tax code as public fields with no
 * accessors.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class CompanyBean {

    public String name;
    public String telephone;
    public String account;
    public String bank;
    public String address;
    public String taxCode;
}

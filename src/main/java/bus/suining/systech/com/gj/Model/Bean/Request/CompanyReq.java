/*
 * Holds a company name and tax code in public fields, set by the only constructor and also
 * writable directly.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CompanyReq {
  public String name;
  public String taxCode;

  public CompanyReq(String name, String taxCode) {
    this.name = name;
    this.taxCode = taxCode;
  }
}

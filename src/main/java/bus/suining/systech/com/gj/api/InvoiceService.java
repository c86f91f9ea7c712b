/*
 * Declares two Retrofit POST calls under /invoice. One submits an invoice-opening request with an
 * untyped payload in the reply. The other sends a company search request and emits the matching
 * CompanyBean list. Neither call takes a header map, so only the fixed JSON headers go with the
 * bodies.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.CompanyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CompanyBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Both paths start with a slash, so Retrofit resolves them from the host root instead of appending
 * them to the base URL's path.
 */
public interface InvoiceService {
  /**
   * 开票
   */
  @POST("/invoice/open")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<Object>> openInvoice( @Body OpenInvoiceReq openInvoiceReq);

  /**
   * 企业模糊查询
   */
  @POST("/invoice/fuzzy")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
  Observable<CommonResp<List<CompanyBean>>> fuzzyQueryCompany(@Body CompanyReq companyReq);

}

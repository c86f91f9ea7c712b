/*
 * Declares a Retrofit GET call that puts the page number into /invoice/list/{page} and emits a
 * wrapped list of BillingBean records.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import rx.Observable;

public interface InvoiceListService {

  /**
   * Only an Accept header is fixed and no header map is taken, so callers cannot add headers to
   * this request.
   */
  @Headers("Accept: application/json")
  @GET("/invoice/list/{page}")
  Observable<CommonResp<List<BillingBean>>> queryInvoiceList(@Path("page") int page);
}

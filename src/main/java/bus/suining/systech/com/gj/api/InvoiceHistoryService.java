/*
 * GETs one page of invoice history with no body and no caller-supplied headers.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import rx.Observable;

public interface InvoiceHistoryService {
    @Headers("Accept: application/json")
    @GET("/invoice/history/list/{page}/{pageSize}")
    Observable<CommonResp<List<InvoiceBean>>> queryInvoiceHistory(@Path("page") int page, @Path("pageSize") int pageSize);
}

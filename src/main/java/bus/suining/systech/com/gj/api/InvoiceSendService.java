/*
 * Posts a SendInvoiceReq as JSON to invoice/send with no caller-supplied headers, and leaves the
 * reply's payload untyped as Object.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.SendInvoiceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface InvoiceSendService {
    /**
     * The leading slash makes this path absolute from the host root instead of relative to the
     * base URL's path.
     */
    @POST("/invoice/send")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonResp<Object>> sendInvoice(@Body SendInvoiceReq invoiceNo);
}

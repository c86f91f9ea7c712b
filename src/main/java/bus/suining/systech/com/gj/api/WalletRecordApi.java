/*
 * Retrofit declaration of a POST to wallet/queryRecords. It sends a WalletRecordReq as the JSON
 * body with the caller's headers, and the CommonResp it returns carries a WalletRecordResp.
 */
package bus.suining.systech.com.gj.api;

import bus.suining.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface WalletRecordApi {
  @POST("wallet/queryRecords")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<WalletRecordResp>> getWalletRecords(@HeaderMap Map<String, String> header, @Body WalletRecordReq req);
}

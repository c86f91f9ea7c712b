/*
 * Retrofit declaration of a POST to wallet/query that sends only the caller's header map. The
 * CommonResp it returns carries a WalletResp.
 */
package bus.suining.systech.com.gj.api;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface WalletApi {
  @POST("wallet/query")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json"
  })
Observable<CommonResp<WalletResp>> getWallet(@HeaderMap Map<String, String> header);
}

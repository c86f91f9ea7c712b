/*
 * Creates the register-check service from the shared Retrofit client on every call and returns its
 * observable for the request. The request is sent with the user headers from HeaderParams.
 */
package bus.suining.systech.com.gj.phone.register

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp
import bus.suining.systech.com.gj.api.RegisterCheckService
import bus.suining.systech.com.gj.prefs.HeaderParams
import bus.suining.systech.com.gj.util.RetrofitClient
import rx.Observable

object PhoneRegisteredRemote {
    fun isRegistered(body: IsRegisteredReq): Observable<CommonResp<IsRegisteredResp>> {
        val registerCheck = RetrofitClient.getInstance().retrofit.create(RegisterCheckService::class.java)
        return registerCheck.isRegistered(HeaderParams.getUserHeaders(ZGApplication.context), body)
    }
}

/*
 * Builds the login call from a LoginService proxy on the shared Retrofit instance, sending the
 * app's default headers with the request body.
 */
package bus.suining.systech.com.gj.login.business

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp
import bus.suining.systech.com.gj.Model.Bean.Response.LoginResp
import bus.suining.systech.com.gj.prefs.HeaderParams
import bus.suining.systech.com.gj.util.RetrofitClient
import bus.suining.systech.com.gj.api.LoginService
import rx.Observable

object LoginRepository {

    /**
     * A new service proxy is created on each call, and the returned Observable is what
     * LoginBusiness schedules and subscribes to.
     */
    fun requestLogin(req: LoginBodyReq): Observable<CommonResp<LoginResp>> =
            RetrofitClient.getInstance().retrofit.create(LoginService::class.java).login(HeaderParams.getDefaultHeaders(ZGApplication.context), req)


}

/*
 * Runs a login request off the main thread and reduces its reply to one text for the caller: the
 * success string when status is 0, otherwise the server message or a fixed failure string. The
 * returned user data is saved before that text is emitted.
 */
package bus.suining.systech.com.gj.login.business

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq
import bus.suining.systech.com.gj.util.AppLog
import bus.suining.systech.com.gj.business.NetworkErrorHandler
import bus.suining.systech.com.gj.util2.getString
import com.suining.bus.R
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

object LoginBusiness {

    /**
     * By default a failure is only reported to NetworkErrorHandler under the LoginBusinessKT tag.
     */
    fun login(body: LoginBodyReq, onNextAction: Action1<String>, onError: Action1<Throwable> = errorHandler) {
        LoginRepository.requestLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp ->
                    if (resp == null) {
                        getString(R.string.login_failure)
                    } else {
                        AppLog.logDebug("LoginBusinessKT", "resp:" + resp.status)
                        // Status 0 is the only success case. Its message is overwritten so callers
                        // can detect success by comparing with the login_success text, while any
                        // other status passes the server message through unchanged.
                        if (resp.status == 0) {
                            resp.data?.saveSelf()
                            resp.msg = getString(R.string.login_success)
                        }
                        resp.msg
                    }
                }
                .subscribe(onNextAction, onError)
    }

    private fun logError(e: Throwable) {
        NetworkErrorHandler.handleError(ZGApplication.context, e, null, "LoginBusinessKT")
    }

    private val errorHandler = Action1<Throwable> { e -> logError(e) }

    private fun reportError(e: Throwable) {  // 报错了
        NetworkErrorHandler.handleError(ZGApplication.context, e, null, "LoginBusinessKT")
    }

}

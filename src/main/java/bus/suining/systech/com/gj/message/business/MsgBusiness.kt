/*
 * Sends a message request through MsgRemote on an IO thread, turns the response into a user-facing
 * string and delivers it on the main thread. Each error reaches NetworkErrorHandler once,
 * whichever error action the caller uses.
 */
package bus.suining.systech.com.gj.message.business

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp
import bus.suining.systech.com.gj.business.NetworkErrorHandler
import bus.suining.systech.com.gj.util2.getString
import com.suining.bus.R
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

object MsgBusiness {
    private val defaultErrorAction = Action1<Throwable>{
        reportError(it)
    }

    private fun reportError(it: Throwable) {
        NetworkErrorHandler.handleError(ZGApplication.context,it, null,"MsgBusinessKT")
    }

    private fun reportFailure(it: Throwable) {
        NetworkErrorHandler.handleError(ZGApplication.context,it, null,"MsgBusinessKT")
    }

    /**
     * A null response gives the failure string, a non-zero status gives the server's msg, and
     * status 0 gives the success string.
     */
    private fun mapSeedResult(it: CommonResp<Any>?): String {
        return if (it == null) {
            R.string.msg_seed_failure.getString()
        } else if (it.status != 0) {
            it.msg
        } else {
            R.string.msg_seed_success.getString()
        }
    }

    fun sendMessage(body: MsgReq, onNextAction: Action1<String>, onError: Action1<Throwable> = defaultErrorAction) {
        MsgRemote
                .sendMessage(body)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // A custom onError does not report to NetworkErrorHandler, so the error is
                    // reported here first. With the default action, reporting happens only in that
                    // action.
                    if (onError !== defaultErrorAction) reportFailure(it)
                }.map {
                    mapSeedResult(it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextAction, onError)
    }
}

/*
 * Asks the server whether a phone number is registered and hands the caller a Boolean on the main
 * thread, showing a toast when the call fails. With a custom onError, NetworkErrorHandler reports
 * the error first; the default action reports it by itself.
 */
package bus.suining.systech.com.gj.phone.register

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp
import bus.suining.systech.com.gj.Model.Bean.Response.IsRegisteredResp
import bus.suining.systech.com.gj.business.NetworkErrorHandler
import bus.suining.systech.com.gj.util2.showToast
import com.common.lib.LogUtils
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

object PhoneRegisteredBusiness {
    private val defaultErrorAction = Action1<Throwable>{
        reportError(it)
    }

    private fun reportError(it: Throwable) {
        NetworkErrorHandler.handleError(ZGApplication.context,it, null,"PhoneIsRegisteredBusinessKt")
    }

    private fun reportFailure(it: Throwable) {
        NetworkErrorHandler.handleError(ZGApplication.context,it, null,"PhoneIsRegisteredBusinessKt")
    }

    /**
     * false means either not registered or failed. Only the failure cases show a toast: null with
     * a fixed text, and a non-zero status with the server's msg.
     */
    private fun mapRegisteredResult(it: CommonResp<IsRegisteredResp>?): Boolean {
        if (it == null){
            "操作失败".showToast(1500)
            return false
        }
        LogUtils.debug("isRegister result  = $it")
        return if (it.status == 0) {
            it.data!!.isRegister
        } else {
            it.msg.showToast(1500)
            false

        }


    }

    fun checkRegistered(body: IsRegisteredReq, sub: Action1<Boolean>, onError: Action1<Throwable> = defaultErrorAction) {
        PhoneRegisteredRemote.isRegistered(body)
                .doOnError {
                    if (onError !== defaultErrorAction) reportFailure(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mapRegisteredResult(it)
                }
                .subscribe(sub, onError)
    }
}

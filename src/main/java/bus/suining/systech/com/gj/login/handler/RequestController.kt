/*
 * Connects one subscriber to a PublishSubject that chain handlers push result texts into,
 * delivering them on the main thread. It also forwards registration checks, login and SMS requests
 * to their business objects. Terminating the subject or calling unsubscribe detaches the
 * subscriber.
 */
package bus.suining.systech.com.gj.login.handler

import bus.suining.systech.com.gj.Model.Bean.Request.IsRegisteredReq
import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.message.business.MsgBusiness
import bus.suining.systech.com.gj.phone.register.PhoneRegisteredBusiness
import bus.suining.systech.com.gj.login.business.LoginBusiness
import bus.suining.systech.com.gj.util2.getString
import com.suining.bus.R
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject

class RequestController<T> constructor(val subscriber: Subscriber<T>) {
    /**
     * This must be declared above init, which subscribes to it. Properties initialize in order, so
     * moving it below init would leave it null there.
     */
    val subject: PublishSubject<T> = PublishSubject.create()

    init {
        // doOnTerminate fires on the subject's onCompleted or onError, so either one releases the
        // subscriber.
        subject.doOnTerminate { this.releaseSubscription() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    private fun releaseSubscription() {
        subscriber.unsubscribe()
    }

    fun unsubscribe() {
        subscriber.unsubscribe()
    }

    fun checkRegistered(phoneNumber: String, onNextAction: Action1<Boolean>) {
        PhoneRegisteredBusiness.checkRegistered(IsRegisteredReq(phoneNumber), onNextAction)


    }

    fun login(loginReq: LoginReq, onNextAction: Action1<String>) {
        // No error action is passed, so login failures go to LoginBusiness's default handler and
        // never reach the subject.
        LoginBusiness.login(loginReq.body, onNextAction)

    }

    fun sendMessage(msgReq: MsgReq, onNextAction: Action1<String>) {
        // A failed request reaches onNextAction as the failure text, so the send can be retried.
        MsgBusiness.sendMessage(msgReq, onNextAction, Action1 { onNextAction.call(R.string.msg_seed_failure.getString()) })
    }
}

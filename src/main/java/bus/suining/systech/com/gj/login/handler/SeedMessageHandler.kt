package bus.suining.systech.com.gj.login.handler

import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.login.handler.chain.LoginHandlerChain
import bus.suining.systech.com.gj.util2.showToast

/**
 * Never forwards, so it has to be the last link in the chain.
 */
class SeedMessageHandler(private val service: RequestController<String>) : LoginHandlerChain() {
    override fun handle(loginReq: LoginReq) {
        val req = MsgReq()
        req.phoneNo = loginReq.body.phoneNo
        req.businessType = loginReq.body.businessType
        //发送短信
        service.sendMessage(req) {
            // Every reply is toasted and pushed to the subject, which starts the countdown on
            // the success text and lets a failed send be retried.
            it.showToast()
            service.subject.onNext(it)
        }
    }
}

package bus.suining.systech.com.gj.login.handler

import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.login.handler.chain.LoginHandlerChain
import bus.suining.systech.com.gj.util2.getString
import bus.suining.systech.com.gj.util2.showToast
import com.suining.bus.R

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
            // Every reply is toasted, but only the exact success text is also pushed to the
            // subject.
            it.showToast()
            if (it == getString(R.string.msg_seed_success))
                service.subject.onNext(it)
        }
    }
}

/*
 * Checks whether the phone number is registered, then either stops the chain with a message or
 * hands the request on, depending on whether the user is registering or logging in.
 */
package bus.suining.systech.com.gj.login.handler

import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.login.handler.chain.LoginHandlerChain
import bus.suining.systech.com.gj.util2.getString
import com.suining.bus.R

class RegisterCheckHandler(private val service: RequestController<String>) : LoginHandlerChain() {
    override fun handle(loginReq: LoginReq) {
        val body = MsgReq()
        body.businessType = loginReq.body.businessType
        body.phoneNo = loginReq.body.phoneNo
        val phoneNo = body.phoneNo
        //注册校验
        service.checkRegistered(phoneNo) {
            // The inner if-else forms the whole register branch, so the later else belongs to this
            // outer if. Example: "register" with true gives tel_is_register, and any other type
            // with false gives tel_is_not_register. The two remaining cases forward to the next
            // handler.
            if (body.businessType == "register")

                if (it)
                    service.subject.onNext(getString(R.string.tel_is_register))
                else forwardToNext(loginReq)
            else if (it.not())
                service.subject.onNext(getString(R.string.tel_is_not_register))
            else
                forwardToNext(loginReq)
        }
    }
}

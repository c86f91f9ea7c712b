/*
 * Final login step of the handler chain: it submits the login, then either reports the result text
 * through the controller's subject or closes the login screen.
 */
package bus.suining.systech.com.gj.login.handler

import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.View.Activity.BaseAcitivty
import bus.suining.systech.com.gj.login.handler.chain.LoginHandlerChain
import bus.suining.systech.com.gj.util2.getString
import com.suining.bus.R

class LoginHandler constructor(private val service: RequestController<String>) : LoginHandlerChain() {

    override fun handle(loginReq: LoginReq) {
        service.login(loginReq) {
            // Success is recognised only by the exact login_success text. Any other text,
            // including the failure string or a server message, is pushed to the subject.
            if (it != getString(R.string.login_success))
                service.subject.onNext(it)//接口失败，抛出数据
            else {
                BaseAcitivty.finishLast()// 登录成功
                service.unsubscribe()
            }
        }
    }
}

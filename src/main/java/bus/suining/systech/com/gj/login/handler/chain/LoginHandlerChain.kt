/*
 * Base of a chain of login handlers, each of which either stops the request or passes it on.
 */
package bus.suining.systech.com.gj.login.handler.chain

import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq

abstract class LoginHandlerChain {

    private var next: LoginHandlerChain? = null

    abstract fun handle(loginReq: LoginReq)

    protected open fun forwardToNext(loginReq: LoginReq) {
        next?.handle(loginReq)
    }

    /**
     * Returns the handler just added, so calls chain as a.setNext(b).setNext(c).
     */
    fun setNext(next: LoginHandlerChain): LoginHandlerChain {
        this.next = next
        return next
    }

}

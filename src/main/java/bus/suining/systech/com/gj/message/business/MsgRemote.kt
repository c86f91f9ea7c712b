package bus.suining.systech.com.gj.message.business

import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp
import bus.suining.systech.com.gj.api.MessageSendService
import bus.suining.systech.com.gj.prefs.HeaderParams
import bus.suining.systech.com.gj.util.RetrofitClient
import rx.Observable

object MsgRemote {
    fun sendMessage(body: MsgReq): Observable<CommonResp<Any>> {
        val messageService = RetrofitClient.getInstance().retrofit.create(MessageSendService::class.java)
        // Only businessType "login" uses the login header; any other value, null included, gets
        // the user header map carrying the token.
        return if ("login" == body.businessType) {
            // 登录时还没有token，使用登录请求头
            messageService.sendMessage(HeaderParams.getDefaultHeaders(ZGApplication.context), body)
        } else {
            // 注销账号、换绑手机号等已登录操作，带token的请求头
            messageService.sendMessage(HeaderParams.getUserHeaders(ZGApplication.context), body)
        }
    }
}

/*
 * Submits a registration through RegisterService, caches the response in DataCache under
 * "RegisterBusiness", and reports to a Handler. Here a network error gives 400, not 401, and there
 * is no forced-logout branch. Every non-zero status gives 401 with the server message toasted, and
 * success gives 0.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.RegisterService;
import rx.Subscriber;

public class RegisterBusiness {

    /**
     * context is captured by the anonymous subscriber, so it must stay effectively final.
     */
    public static void register(Context context, RegisterReq registerReq, final Handler handler) {
        RegisterService
                .register(context, registerReq)
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, "RegisterBusiness");
                    }

                    @Override
                    public void onNext(CommonResp<Object> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            // The cache is written before the status is checked, so a failed
                            // registration also replaces any earlier cached response.
                            DataCache.getInstance().put("RegisterBusiness", response);
                            if(response.getStatus() == 0){
                                msg.what = 0;
                            }else{
                                msg.what = 401;
                                ToastUtil.show(context, response.getMsg(), 1500);
                            }
                        }else{
                            // A null response gives 400, the same code as a network error, with a
                            // fixed toast.
                            msg.what = 400;
                            ToastUtil.show(context, "注册失败", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }

}

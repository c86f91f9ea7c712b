/*
 * Presenter that submits a custom bus request and tells an attached SimpleCallback whether it
 * succeeded. Each non-null response is cached in DataCache under "CustomBusBusiness". Status 0
 * calls onComplete, statuses 101 and 105 force a logout without notifying the view, and every
 * other outcome calls onError2 with a message, including a null response or a transport error.
 * Results are dropped while no view is attached, so attachView should come first.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.callback.SimpleCallback;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.CustomBusService;
import rx.Subscriber;

/**
 * Description : Get Custom Bus Submit
 */

public class CustomBusBusiness  extends BasePresenter<SimpleCallback> {
    public void attachView(SimpleCallback view){
        super.setView(view);
    }
    public void submitCustomBus(Context context, CustomBusReq customBusReq){
        CustomBusService.submitCustomBus(context,customBusReq)
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onNext(CommonResp<Object> busQueryResp) {
                        // The body must be non-null before its status can be read; a null body is
                        // reported with a fixed text instead of a server message.
                        if (busQueryResp != null) {
                            DataCache.getInstance().put("CustomBusBusiness", busQueryResp);
                            if (busQueryResp.getStatus() == 0) {
                                if (view != null) {
                                    view.onComplete();
                                }
                            } //被踢下线
                            else if (105 == busQueryResp.getStatus() || 101 == busQueryResp.getStatus()) {
                                LogoutHelper.forceLogout(busQueryResp.getMsg());
                            }else {
                                //respond with error message.
                                if (view != null)
                                    view.onError2(busQueryResp.getMsg());
                            }
                        } else {
                            if (view != null)
                                view.onError2("接口返回异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is notified before the stack trace is printed, and the
                        // exception text is not passed on.
                        if (view != null) {
                            view.onError2("网络环境异常");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Presenter that fetches the custom bus list for a request and passes the resulting
 * CustomBusListResp to an attached CustomBusListCallback. Every non-null response is cached in
 * DataCache under "CustomBusListBusiness" before the status check. Status 0 hands getData to
 * onCustomBusList, and statuses 101 and 105 trigger a forced logout with the server message. Other
 * statuses pass that message to onError, while a null body or transport error sends a fixed text
 * to onError. Call attachView first, because each callback is skipped while view is null.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.callback.CustomBusListCallback;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.CustomBusListService;
import rx.Subscriber;

/**
 * Description : Get Custom Bus List
 */

public class CustomBusListBusiness  extends BasePresenter<CustomBusListCallback> {
    public void attachView(CustomBusListCallback view){
        super.setView(view);
    }
    public void fetchCustomBusList(Context context, CustomBusListReq customBusListReq){
        CustomBusListService.getCustomBusList(context,customBusListReq)
                .subscribe(new Subscriber<CommonResp<CustomBusListResp>>() {
                    @Override
                    public void onNext(CommonResp<CustomBusListResp> customBusListRespCommonResp) {
                        if (customBusListRespCommonResp != null) {
                            // Caching happens before the status check, so a later reader of this
                            // key may find a failed response.
                            DataCache.getInstance().put("CustomBusListBusiness", customBusListRespCommonResp);
                            if (customBusListRespCommonResp.getStatus() == 0) {
                                if (view != null) {
                                    // getData is passed as it is with no null check, so the view
                                    // receives whatever the server put in the data field.
                                    view.onCustomBusList(customBusListRespCommonResp.getData());
                                }
                            } //被踢下线
                            else if (105 == customBusListRespCommonResp.getStatus() || 101 == customBusListRespCommonResp.getStatus()) {
                                LogoutHelper.forceLogout(customBusListRespCommonResp.getMsg());
                            }else {
                                //respond with error message.
                                if (view != null)
                                    view.onError(customBusListRespCommonResp.getMsg());
                            }
                        } else {
                            if (view != null)
                                view.onError("接口返回异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a fixed text reaches the view; the exception is printed afterwards.
                        if (view != null) {
                            view.onError("网络环境异常");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

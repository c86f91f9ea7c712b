/*
 * Presenter that loads the bus line list and reports it to an attached BusLineCallback view. Every
 * non-null response is stored in DataCache under the key "BusLineBusiness" before its status is
 * checked, so error responses are cached too. Status 0 delivers the data list, statuses 101 and
 * 105 force a logout without notifying the view, and every other outcome reaches the view as an
 * error string. attachView must be called before fetchBusLines for any result to be seen, because
 * each callback is skipped while view is null.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.callback.BusLineCallback;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.BusLineService;

import java.util.List;
import rx.Subscriber;

/**
 * Description : BusLineRequest业务逻辑
 */

public class BusLineBusiness extends BasePresenter<BusLineCallback> {
    public void attachView(BusLineCallback view) {
        super.setView(view);
    }

    public void fetchBusLines(Context context) {
        BusLineService.getBusLines(context)
                .subscribe(new Subscriber<CommonResp<List<BusLineResp>>>() {
                @Override
                public void onNext(CommonResp<List<BusLineResp>> response) {
                    if (response != null) {
                        DataCache.getInstance().put("BusLineBusiness", response);
                        if (response.getStatus() == 0) {
                            // view is read when the response arrives, not when the request starts,
                            // so a view detached in between receives nothing.
                            if (view != null) {
                                view.onBusLines(response.getData());
                                }
                        }else {
                            //被踢下线
                            if (105 == response.getStatus() || 101 == response.getStatus()) {
                                LogoutHelper.forceLogout(response.getMsg());
                            } else {
                                //respond with error message.
                                if (view != null) {
                                    view.onError(response.getMsg());
                                }
                            }
                        }
                    } else {
                        if (view != null) {

                            view.onError("接口返回异常");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The exception is only logged; the view gets a fixed network message, not the
                    // exception text.
                    Log.e("BusLineBusiness", "onError " + e.toString());
                    if (view != null) {
                        view.onError("网络环境异常");
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
    }
}

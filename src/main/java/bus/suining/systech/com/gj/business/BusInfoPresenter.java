/*
 * Loads bus info for a request and hands the list to an attached BusInfoCallback. The response is
 * a bare List rather than a CommonResp, so there is no status to inspect. A non-null list is
 * cached under "BusInfoBusiness" and delivered; a null list becomes an error message. Transport
 * errors also go to the view, with a fixed network-error text, rather than to NetworkErrorHandler.
 */
package bus.suining.systech.com.gj.business;

import bus.suining.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.BusInfoService;
import bus.suining.systech.com.gj.callback.BusInfoCallback;

import java.util.List;
import rx.Subscriber;

public class BusInfoPresenter extends BasePresenter<BusInfoCallback> {

    public void attachView(BusInfoCallback view) {
        super.setView(view);
    }
    public void loadBusInfo(BusInfoReq busInfoReq) {
        BusInfoService.getBusInfo(busInfoReq)
                .subscribe(new Subscriber<List<BusInfoResp>>() {
                    @Override
                    public void onNext(List<BusInfoResp> busInfoResps) {
                        if (busInfoResps != null) {
                            DataCache.getInstance().put("BusInfoBusiness", busInfoResps);
                            // Caching happens before this check, so the data is stored even when
                            // no view is attached.
                            if (view != null)
                            view.onBusInfos(busInfoResps);
                        } else {
                            if (view != null)
                            view.onError("接口数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                        view.onError("网络环境异常");
                        // The view is told first, then the stack trace is printed. Nothing else is
                        // logged or toasted.
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * A presenter that searches lines and stations through LineStationSearchService and reports to an
 * attached LineStationCallback instead of a Handler. Callers call attachView before
 * searchLineStation. Every callback checks the inherited view field for null first, so results
 * that arrive while no view is attached are dropped. Success passes the entry list and the line
 * notice. Failures pass a message string, except status 101 or 105, which forces a logout and
 * leaves the view uncalled.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStation;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.LineStationSearchService;
import bus.suining.systech.com.gj.callback.LineStationCallback;
import rx.Subscriber;

public class LineStationSearchBusiness extends BasePresenter<LineStationCallback> {
    /**
     * Stores the callback through BasePresenter.setView. The subscriber later reads it through the
     * inherited view field.
     */
    public void attachView(LineStationCallback view) {
        super.setView(view);
    }

    public void searchLineStation(Context context, LineStationSearchReq req) {
        LineStationSearchService.searchLineStation(context, req)
                .subscribe(new Subscriber<CommonResp<LineStation>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is read when the callback fires, not when the search started,
                        // so a view detached in between is skipped. Any network error is reported
                        // with one fixed message.
                        if (view != null)
                            view.onSearchError("网络环境异常");
                        AppLog.logError("LineStationSearchBusiness", "onError " + e.toString());
                    }

                    @Override
                    public void onNext(CommonResp<LineStation> commonResp) {
                        if (commonResp != null) {
                            if (commonResp.getStatus() == 0) {
                                // Total is the count the server reports, and Size is the number of
                                // entries in this response, so the two can differ.
                                AppLog.logDebug("LineStationSearchBusiness", "Total:" + commonResp.getData().getTotal() + " Size:" + commonResp.getData().getData().size());
                                if (view != null)
                                    view.onLineStations(commonResp.getData().getData(),commonResp.getData().getLineNotice());
                            } else {
                                // On 101 or 105 the view gets no callback at all. Only forceLogout
                                // runs.
                                if (105 == commonResp.getStatus() || 101 == commonResp.getStatus())
                                    LogoutHelper.forceLogout(commonResp.getMsg());
                                else if (view != null)
                                    view.onSearchError(commonResp.getMsg());
                            }

                        } else {
                            // A null response is reported to the view with a fixed message.
                            if (view != null)
                                view.onSearchError("接口返回异常");
                        }
                    }
                });
    }
}

/*
 * Presenter that asks LineByStationService for the lines through a station and reports the outcome
 * to the attached LineByStationCallback. Status 0 delivers the line list, and any other status
 * delivers an error text. attachView must be called first, because every result is dropped by the
 * null-view checks while no view is set. Statuses 101 and 105 skip the view and force a logout
 * instead.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.GetLineByStationResp;
import bus.suining.systech.com.gj.callback.LineByStationCallback;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.LineByStationService;
import bus.suining.systech.com.gj.session.LogoutHelper;

import rx.Subscriber;

/**
 * Description : Get the lines passing a station
 */

public class StationLineBusiness extends BasePresenter<LineByStationCallback> {
    /**
     * Hands the view to BasePresenter.setView; the callbacks below read it through the inherited
     * view field.
     */
    public void attachView(LineByStationCallback view){
        super.setView(view);
    }
    public void getLinesByStation(Context context, GetLineByStationReq req){
        LineByStationService.getLineByStation(context, req)
                .subscribe(new Subscriber<CommonResp<GetLineByStationResp>>() {
                    @Override
                    public void onNext(CommonResp<GetLineByStationResp> resp) {
                        // A null reply is reported as an interface error rather than a network
                        // one.
                        if (resp != null) {
                            if (resp.getStatus() == 0) {
                                if (view != null) {
                                    view.onLineByStation(resp.getData().getLineList());
                                }
                            } //被踢下线
                            else if (105 == resp.getStatus() || 101 == resp.getStatus()) {
                                // A kicked-out session gets no view callback; LogoutHelper handles
                                // it with the server's message.
                                LogoutHelper.forceLogout(resp.getMsg());
                            } else {
                                if (view != null)
                                    view.onError(resp.getMsg());
                            }
                        } else {
                            if (view != null)
                                view.onError("接口返回异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Every transport failure shows the same generic text, whatever the
                            // Throwable is; the stack trace goes only to standard error.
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

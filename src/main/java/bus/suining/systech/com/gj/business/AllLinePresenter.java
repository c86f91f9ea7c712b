/*
 * Fetches a list of line-name strings and passes the result to an attached SearchCallback. A
 * caller calls attachView first, then loadAllLines. The subscriber caches every non-null response
 * under "AllLine2Business" in DataCache and sends the data to onNamesLoaded on status 0. Status
 * 101 or 105 forces a logout. Any other status, or a null response, is reported through onError.
 * Transport failures go to NetworkErrorHandler instead of the view.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.AllLinesService;
import bus.suining.systech.com.gj.callback.SearchCallback;

import java.util.List;
import rx.Subscriber;

public class AllLinePresenter extends BasePresenter<SearchCallback> {
    public void attachView(SearchCallback view) {
        super.setView(view);
    }
    public void loadAllLines(final Context context) {
        AllLinesService.getAllLines().subscribe(new Subscriber<CommonResp<List<String>>>() {
            @Override
            public void onNext(CommonResp<List<String>> commonResp) {
                if (commonResp != null) {
                    // The response is cached before its status is checked, so a failed response
                    // also replaces the cached entry.
                    DataCache.getInstance().put("AllLine2Business", commonResp);
                    if (commonResp.getStatus() == 0) {
                        if (view != null) {
                            view.onNamesLoaded(commonResp.getData());
                        }
                    } else if (101 == commonResp.getStatus() || 105 == commonResp.getStatus()) {
                        LogoutHelper.forceLogout(commonResp.getMsg());
                    } else {
                        if (view != null) {
                            view.onError(commonResp.getMsg());
                        }
                    }
                } else {
                    if (view != null) {
                        view.onError("获取全部线路失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view gets no callback here. Because the handler is null, the user only sees
                // a toast.
                NetworkErrorHandler.handleError(context, e, null, "AllLine2Business");
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

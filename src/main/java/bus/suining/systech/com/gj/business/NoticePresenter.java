/*
 * Loads the notice and reports it two ways: the data goes to an attached NoticeCallback, and a
 * status code goes to a Handler supplied with each call. Each non-null response is cached under
 * "NoticeBusiness". Status 0 sends what 0 and calls onNotice. Status 101 or 105 logs out and other
 * statuses toast the server message, both with what 401. A null response gives 400 with no toast.
 * Transport failures send 400 before NetworkErrorHandler runs.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.logic.BasePresenter;
import bus.suining.systech.com.gj.service.NoticeApi;
import bus.suining.systech.com.gj.callback.NoticeCallback;
import rx.Subscriber;

public class NoticePresenter extends BasePresenter<NoticeCallback> {
    public void attachView(NoticeCallback view) {
        super.setView(view);
    }
    /**
     * handler must be non-null, because every path calls handleMessage on it. The view, by
     * contrast, is optional and checked before use.
     */
    public void loadNotice(final Context context, final Handler handler) {
        NoticeApi.queryNotice(context)
                .subscribe(new Subscriber<CommonResp<NoticeResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, "NoticeBusiness");
                    }

                    @Override
                    public void onNext(CommonResp<NoticeResp> commonResp) {
                        Message msg = Message.obtain();
                        if (commonResp != null) {
                            DataCache.getInstance().put("NoticeBusiness", commonResp);
                            if (commonResp.getStatus() == 0) {
                                // what 0 is sent even when no view is attached, so the handler can
                                // react whether or not onNotice ran.
                                msg.what = 0;
                                if (view != null) {
                                    view.onNotice(commonResp.getData());
                                }
                            } else if (105 == commonResp.getStatus() || 101 == commonResp.getStatus()) {
                                msg.what = 401;
                                LogoutHelper.forceLogout(commonResp.getMsg());
                            } else {
                                msg.what = 401;
                                ToastUtil.show(context, commonResp.getMsg(), 2000);
                            }
                        } else {
                            // No toast is shown here, unlike the other loaders, so the handler's
                            // 400 is the only sign of a null response.
                            msg.what = 400;
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

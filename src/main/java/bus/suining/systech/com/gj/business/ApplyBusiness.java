/*
 * Submits an ApplyReq and reports the outcome to a caller's Handler as a Message. The what code is
 * 0 on success, with the item id stored under "orderNO". It is 401 for status 101 or 105 (after a
 * forced logout) and for any other non-zero status (after a toast of the server message). It is
 * 400 for a null response. handleMessage is called directly rather than posted, so the handler
 * runs synchronously inside onNext.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.ApplyService;
import rx.Subscriber;

public class ApplyBusiness {

    private static String TAG = "d";

    public static void submitApply(final Context activity, ApplyReq applyReq, final Handler handler) {
        ApplyService.applyService(activity, applyReq).subscribe(new Subscriber<CommonResp<ApplyResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors never reach the handler. Only NetworkErrorHandler reacts, and
                // it logs under TAG.
                NetworkErrorHandler.handleError(activity,e,null, TAG);
            }

            @Override
            public void onNext(CommonResp<ApplyResp> applyResp) {
                Message msg = Message.obtain();
                if(applyResp != null) {
                    if (applyResp.getStatus() == 0) {
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        // The handler reads this key from the Message bundle to get the created
                        // item's id. The bundle exists only when what is 0.
                        bundle.putString("orderNO", applyResp.getData().getItemId());
                        msg.setData(bundle);
                    } else if (101 == applyResp.getStatus() || 105 == applyResp.getStatus()) {
                        LogoutHelper.forceLogout(applyResp.getMsg());
                        msg.what = 401;
                    } else {
                        msg.what = 401;
                        ToastUtil.show(activity, applyResp.getMsg(), 1500);
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(activity, "申请失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}

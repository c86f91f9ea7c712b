/*
 * Queries ride records for the given request and hands the resulting RideRecordResp to the
 * caller's Handler in a Bundle. Unlike the other business classes here, a request error is not
 * passed to NetworkErrorHandler and shows no toast, so the handler gets only the bare code.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.RideRecordService;

import com.google.gson.Gson;
import rx.Subscriber;

/**
 * 文件描述：乘车记录
 */
public class RideRecordBusiness {
    /**
     * Used only for the response debug log in onNext.
     */
    private static String logTag = "t0";

    /**
     * 乘车记录查询
     */
    public static void queryRideRecord(final Context context, final RideRecordReq rideRecordReq, final Handler handler) {
        // The handler's handleMessage is called directly. It gets what 0 with a "record" bundle on
        // success, 401 with a toast for other statuses, and 400 on a request error or null
        // response. Statuses 101 and 105 force a logout and get 401 without a toast.
        RideRecordService.getRideRecords(context,rideRecordReq).subscribe(new Subscriber<CommonResp<RideRecordResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is dropped, so nothing about the failure is logged or shown.
                Message msg = Message.obtain();
                msg.what = 400;
                handler.handleMessage(msg);

            }

            @Override
            public void onNext(CommonResp<RideRecordResp> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    Gson gson = new Gson();
                    // The full response is serialized with a new Gson only for this debug log. The
                    // log comes before the status check, so rejected responses are logged too.
                    AppLog.logDebug(logTag, "resp:" + gson.toJson(resp));

                    if (resp.getStatus() == 0) {
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        // The receiver must use the key "record" to read the response back.
                        bundle.putSerializable("record", resp.getData());
                        msg.setData(bundle);

                    } else {
                        if (101 == resp.getStatus() || 105 == resp.getStatus()) {
                            //用户过期
                            msg.what = 401;
                            LogoutHelper.forceLogout(resp.getMsg());
                        } else {
                            msg.what = 401;
                            ToastUtil.show(context, resp.getMsg(), 1500);
                        }
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(context, "查询失败", 1500);
                }
                // Called directly rather than posted, so the handler runs on the thread that
                // delivers onNext.
                handler.handleMessage(msg);
            }
        });
    }
}

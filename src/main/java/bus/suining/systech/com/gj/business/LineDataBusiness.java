/*
 * Fetches the site data once and stores its line info and price file in HomePrefs. It then reports
 * the result to the caller's Handler with a what code: 0 for status 0, 401 for any other status or
 * a request error, and 400 for a null response. The preference writes finish before handleMessage
 * is called, so a handler that reacts to 0 can read the stored values.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.SiteResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.SiteService;

import com.google.gson.Gson;
import rx.Subscriber;

/**
 * 文件描述：线路、价格、站点数据
 */

public class LineDataBusiness {
    private static String logTag = "u0";

    /**
     * 加载站点信息，线路信息，票价信息
     */
    public static void loadLineData(final Context context, final Handler handler) {
        // The subscription is not kept and onCompleted is empty, so every result reaches the
        // handler from onError or onNext.
        SiteService.getSite(context).subscribe(new Subscriber<CommonResp<SiteResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A request error gives 401, the same code as a nonzero status, so the handler
                // cannot tell the two apart by what alone.
                NetworkErrorHandler.handleError(context, e, null, logTag);
                Message msg = Message.obtain();
                msg.what = 401;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<SiteResp> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    Gson gson = new Gson();
                    AppLog.logDebug(logTag, "resp:" + gson.toJson(resp));
                    if (resp.getStatus() == 0) {
                        msg.what = 0;
                        try {
                            // A null or empty line list is written as an empty string instead of
                            // being skipped, so line data stored by an earlier call is cleared.
                            if (resp.getData().getLineInfo() == null || resp.getData().getLineInfo().size() < 1) {
                                HomePrefs.setLineDownloadUrl(context, "");
                                AppLog.logDebug(logTag, "station为空");
                            } else {
                                // The line info is stored as its Gson JSON text.
                                HomePrefs.setLineDownloadUrl(context, gson.toJson(resp.getData().getLineInfo()));
                                AppLog.logDebug(logTag, "station:" + gson.toJson(resp.getData().getLineInfo()));

                            }
                            if (resp.getData().getPriceFile() == null) {
                                // A missing price file is written as null, so a previously stored
                                // price is cleared as well.
                                HomePrefs.setPrice(context, null);
                                AppLog.logDebug(logTag, "station:" + gson.toJson(resp.getData().getPriceFile()));

                            } else {
                                HomePrefs.setPrice(context, resp.getData().getPriceFile());
                                AppLog.logDebug(logTag, "station:" + gson.toJson(resp.getData().getPriceFile()));

                            }
                        } catch (Exception e) {
                            // Only logged: what has already been set to 0, so the handler still
                            // gets the success code even if a store step threw, for example when
                            // getData() is null.
                            AppLog.logError(logTag, "设置线路票价信息失败 " + e.toString());
                        }
                    } else {
                        msg.what = 401;
                        ToastUtil.show(context, resp.getMsg(), 1500);
                    }
                } else {
                    AppLog.logError(logTag, "票价、站点文件下载地址获取失败");
                    msg.what = 400;
                }
                // handleMessage is called directly on the thread that delivers onNext, not queued
                // through the Handler.
                handler.handleMessage(msg);
            }
        });
    }
}

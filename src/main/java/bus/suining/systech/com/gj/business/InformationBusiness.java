/*
 * Downloads system messages through InformationService, caches the raw response in DataCache under
 * "InformationBusiness", and inserts each message into the local store through MsgDao. The Handler
 * gets what 0 when at least one message arrived, 400 when the list is empty or the response is
 * null, and 401 on a network error. The response status field is never checked here; only the size
 * of the data list decides the outcome.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.dao.MsgDao;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.service.InformationService;

import java.util.List;
import rx.Subscriber;

public class InformationBusiness {

    public static void queryInformation(final Context context, final Handler handler){
        InformationService
                .getInformation(context)
                .subscribe(new Subscriber<CommonResp<List<InformationResp>>>() {

                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 401;
                        // The handler is told before the error is passed to NetworkErrorHandler,
                        // which is the reverse of the order in HomeBusiness.
                        handler.handleMessage(msg);
                        NetworkErrorHandler.handleError(context, e, null, "InformationBusiness");
                    }

                    @Override
                    public void onNext(CommonResp<List<InformationResp>> response) {
                        Message msg = Message.obtain();
                        if (response != null) {
                            // The cache is written before the list is inspected, so an empty
                            // result replaces an earlier cached one.
                            DataCache.getInstance().put("InformationBusiness", response);
                            // getData() must be non-null here. For example, 3 messages give what 0
                            // and 3 inserts, and 0 messages give what 400 with nothing inserted.
                            if(response.getData().size() > 0){
                                AppLog.logDebug("InformationBusiness", "系统消息数量大于零");
                                msg.what = 0;
                                // An insert failure is only logged. msg.what stays 0, and any rows
                                // inserted before the failing one remain.
                                try{
                                    MsgDao dao = new MsgDao(context);
                                    for(InformationResp resp : response.getData()){
                                        dao.insert(resp);
                                    }

                                }catch (Exception e){
                                    AppLog.logError("InformationBusiness", "插入系统消息出错 " + e.toString());
                                }
                            }else{
                                // An empty list is reported with the same code, 400, as a null
                                // response.
                                AppLog.logDebug("InformationBusiness", "系统推送消息数量小于一");
                                msg.what = 400;
                            }
                        }else{
                            msg.what = 400;
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}

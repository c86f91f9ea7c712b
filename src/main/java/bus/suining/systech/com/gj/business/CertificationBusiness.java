/*
 * Encrypts a user's identity details and submits them for real-name certification, then reports
 * the result to the caller's Handler. The IdInfo is serialized to JSON and encrypted with a key
 * and IV taken from the second segment of the stored token. The ciphertext is kept in a static
 * field so the response subscriber can save it to UserPrefs on success. Message codes are 0 for
 * success, 401 for a server rejection, forced logout or network error, and 400 for an encryption
 * failure or empty response.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.CertReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.CryptoUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.service.CertService;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import rx.Subscriber;

/**
 * 实名认证--认证 处理逻辑
 */
public class CertificationBusiness {
    private static String TAG = "h";


    public static void certify(final Context context, IdInfo idInfo, Handler handler) {
        //把bean数据转成JSON类型的数据
        Gson gson = new Gson();
        try {
            String gsonInfo = gson.toJson(idInfo);
            String temp = UserPrefs.getToken(context);
            // Dots become dashes so the split below can use a plain "-". The token must be
            // non-null and its second segment at least 32 characters long: characters 0 to 15
            // become the key and 16 to 31 the IV.
            temp = temp.replace(".", "-");
            //用token按'.'切分后的第二部分作加密的密钥和向量
            String[] split = temp.split("-");
            AppLog.logDebug(TAG,"split:"+split.length);
            //截取secretKey的值
            idInfoResult = CryptoUtil.encrypt(gsonInfo,split[1].substring(0,16),split[1].substring(16,32));
            // Newlines and tabs are removed from the encrypted output before it is sent and
            // stored.
            idInfoResult=idInfoResult.replace("\n","");
            idInfoResult=idInfoResult.replace("\t","");
            AppLog.logDebug(TAG,"result2:"+idInfoResult);
        } catch (Exception e) {
            e.printStackTrace();
            // On this path the handler gets what=400 and no request is sent.
            Message message = Message.obtain();
            message.what = 400;//状态值自定义
            ToastUtil.show(context,"实名认证失败",1500);
            handler.handleMessage(message);
            return;
        }

        CertService.certify(context,new CertReq(idInfoResult))
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onNext(CommonResp<Object> response) {
                        Message message = Message.obtain();
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                message.what = 0;
                                Map<String,String> map=new HashMap<>();
                                // The value saved is the encrypted string, not the plain JSON.
                                map.put("idInfo",idInfoResult);
                                UserPrefs.saveUserInfo(context, map);
                            } else {

                                //被踢下线
                                if (101 == response.getStatus() || 105 == response.getStatus()) {
                                    message.what = 401;
                                    LogoutHelper.forceLogout(response.getMsg());
                                } else {
                                    message.what = 401;//状态值自定义
                                    ToastUtil.show(context, "认证失败  " + response.getMsg(), 1500);
                                }
                            }
                        } else {
                            message.what = 400;//状态值自定义
                            ToastUtil.show(context,"实名认证失败",1500);
                        }
                        handler.handleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is passed to NetworkErrorHandler and also reported to
                        // the caller as what=401.
                        NetworkErrorHandler.handleError(context, e,null, TAG);
                        Message message = Message.obtain();
                        message.what = 401;//状态值自定义
                        handler.handleMessage(message);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
    /**
     * certify writes this before the request and onNext reads it, so it holds whatever value the
     * latest certify call produced.
     */
    private static String  idInfoResult="";
}

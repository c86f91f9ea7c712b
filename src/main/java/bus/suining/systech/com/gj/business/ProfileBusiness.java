package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ProfileResp;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.service.ProfileService;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取用户资料并保存到UserPrefs。handler: 0 成功，401 服务或网络错误，400 无返回
 */
public class ProfileBusiness {
    private static String TAG = ProfileBusiness.class.getSimpleName();

    public static void loadProfile(final Context context, final Handler handler) {
        ProfileService.getProfile(context).subscribe(new Subscriber<CommonResp<ProfileResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                NetworkErrorHandler.handleError(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = 401;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<ProfileResp> result) {
                Message message = Message.obtain();
                if (result != null) {
                    if (result.getStatus() == 0) {
                        ProfileResp profile = result.getData();
                        Map<String, String> map = new HashMap<>();
                        map.put("phoneNumber", profile.getUserPhoneNo());
                        map.put("nikeName", profile.getUserNickname());
                        map.put("headerPic", profile.getUserHeadUrl());
                        map.put("facePay", profile.getFacePay());
                        map.put("openQR", profile.getIsOpenQrCode());
                        UserPrefs.saveUserInfo(context, map);
                        UserPrefs.setCertState(context, "1".equals(profile.getIsRealName()), profile.getUserPhoneNo());
                        UserPrefs.setUserStatus(context, profile.getUserStatus());
                        UserPrefs.setPasswordStatus(context, profile.getPassword());
                        UserPrefs.setFaceUpdateTime(context, profile.getFaceUpdateTime());
                        message.what = 0;
                    } else {
                        message.what = 401;
                        if (101 == result.getStatus() || 105 == result.getStatus()) {
                            LogoutHelper.forceLogout(result.getMsg());
                        } else {
                            ToastUtil.show(context, result.getMsg(), 1500);
                        }
                    }
                } else {
                    message.what = 400;
                    ToastUtil.show(context, "用户信息获取失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}

/*
 * Caches the signed-in user's profile, token and payment flags on the device. Most of it lives in
 * the private "userInfo" file, with login state in "loginState" and real-name certification flags
 * keyed by phone number in "certState". saveUserInfo writes a whole profile from a map, and the
 * getters read single keys back with defaults. One such default is "游客" for a missing phone
 * number, which isCertified and setCertState treat as never certified. getIdInfo needs two stored
 * values, the encrypted "idInfo" string and the token, whose second segment supplies the
 * decryption key and IV. Writes use commit, except setPasswordStatus, which uses apply.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.CryptoUtil;
import bus.suining.systech.com.gj.util.StringUtil;

import com.google.gson.Gson;

import java.util.Map;

public class UserPrefs {
    /**
     * 缓存实名认证状态
     *
     * @param context
     * @param Key
     * @return
     */
    public static boolean isCertified(Context context, String Key) {
        // Empty keys, and the "游客" placeholder that getPhoneNumber returns when no number is
        // stored, always read as not certified.
        if (StringUtil.isEmpty(Key)) {
            return false;
        }
        if ("游客".equals(Key)) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
        return sp.getBoolean(Key, false);
    }

    /**
     * 得到缓存的刷脸乘车标志
     *
     * @param context
     * @return
     */
    public static String getFacePay(Context context) {
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        // A missing or empty flag yields "0".
        if (StringUtil.isEmpty(map.get("facePay"))) {
            return "0";
        }
        return map.get("facePay");
    }

    /**
     * 得到缓存的头像url
     *
     * @param context
     * @return 头像url
     */
    public static String getHeaderPic(Context context) {
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        // Missing or empty values come back as null rather than "".
        if (StringUtil.isEmpty(map.get("headerPic"))) {
            return null;
        }
        return map.get("headerPic");
    }

    /**
     * 得到缓存的身份证信息
     *
     * @param context
     * @return
     */
    public static IdInfo getIdInfo(Context context) {
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        IdInfo idInfo = null;
        // With no stored idInfo there is nothing to decrypt, so null is returned before the token
        // is read.
        if (StringUtil.isEmpty(map.get("idInfo"))) {
            return null;
        }
        String idInfoString = map.get("idInfo");
        String token = getToken(context);
        // The token is split on both '.' and '-'. Its second segment must hold at least 32
        // characters: characters 0–15 become the AES key and 16–31 the IV. For a token "aaa.<32+
        // chars>.ccc", authInfo[1] is the middle part. An empty token, a token with no second
        // segment, or one that is too short throws inside the try, and the method returns null.
        String[] authInfo = token.replace(".", "-").split("-");
        try {
            idInfoString = CryptoUtil.decrypt(idInfoString, authInfo[1].substring(0, 16), authInfo[1].substring(16, 32));
            // CryptoUtil.decrypt returns null on any failure, and Gson returns null for a null
            // string, so a wrong key ends in null rather than an exception.
            idInfo = new Gson().fromJson(idInfoString, IdInfo.class);
            return idInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idInfo;
    }

    /**
     * 取得登录状态
     *
     * @param context
     * @return true的话表示已登录
     */
    public static boolean isLoggedIn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as logged out.
        return sp.getBoolean("loginState", false);
    }

    /**
     * 得到缓存的昵称
     *
     * @param context 上下文
     * @return 昵称
     */
    public static String getNickName(Context context) {
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        if (StringUtil.isEmpty(map.get("nikeName"))) {
            // A missing or empty nickname becomes the placeholder "未设置昵称". The key is spelled
            // "nikeName" everywhere this class reads or writes it.
            return "未设置昵称";
        }
        return map.get("nikeName");
    }

    /**
     * 得到缓存的二维码乘车标志
     *
     * @param context
     * @return
     */
    public static String getOpenQR(Context context) {
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        if (StringUtil.isEmpty(map.get("openQR"))) {
            return "0";
        }
        return map.get("openQR");
    }

    /**
     * 得到缓存的密码状态
     *
     * @param context
     * @return 密码状态
     */
    public static int getPasswordStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Stored as an int and read as 0 when unset. It lives in "userInfo", but saveUserInfo
        // neither writes nor clears it.
        return sp.getInt("passwordStatus", 0);
    }

    /**
     * 得到缓存的手机号码
     *
     * @param context
     * @return 手机号码
     */
    public static String getPhoneNumber(Context context) {
        //从本地记录取得手机号
        Map<String, String> map = (Map<String, String>) context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll();
        if (StringUtil.isEmpty(map.get("phoneNumber"))) {
            // "游客" stands in for a missing or empty number, and it is the value isCertified and
            // setCertState check for.
            return "游客";
        }
        return map.get("phoneNumber");
    }

    /**
     * 取得TOKEN值
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        AppLog.logDebug("TOKEN", "token read");
        // Returns "" when no token is stored. getIdInfo derives its key and IV from this value.
        return sp.getString("token", "");
    }

    /**
     * 从偏好中读取用户状态
     *
     * @param context
     * @return
     */
    public static String getUserStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Defaults to "0" when unset.
        return sp.getString("userStatus", "0");
    }
    /**
     * 设置实名认证状态
     *
     * @param context
     * @param state
     * @param Key
     */
    public static void setCertState(Context context, boolean state, String Key) {
        if (StringUtil.isEmpty(Key)) {
            return;
        }
        // For the guest placeholder the stored flag is forced to false, whatever state was passed
        // in.
        if ("游客".equals(Key)) {
            SharedPreferences certState = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
            SharedPreferences.Editor certStateEdit = certState.edit();
            certStateEdit.putBoolean(Key, false);
            certStateEdit.commit();
            return;
        }
        SharedPreferences certState = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
        SharedPreferences.Editor certStateEdit = certState.edit();
        certStateEdit.putBoolean(Key, state);
        certStateEdit.commit();
    }

    /**
     * 更新缓存的刷脸乘车标志
     *
     * @param context
     * @param facePay 刷脸乘车标志
     */
    public static void setFacePay(Context context, String facePay) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        // Passing null removes the key, after which getFacePay returns "0".
        userInfoSharedPreferencesEdit.putString("facePay", facePay);
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 设置人脸注册或更新的时间戳
     *
     * @param context
     * @param updateTime 最近更新的时间戳
     */
    public static void setFaceUpdateTime(Context context, String updateTime) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        // Null is saved as "" rather than removing the key.
        if (updateTime == null) {
            updateTime = "";
        }
        userInfoSharedPreferencesEdit.putString("faceUpdateTime", updateTime);
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 更新缓存的头像url
     *
     * @param context
     * @param url     头像url
     */
    public static void setHeaderPic(Context context, String url) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        // A null url removes the key, and getHeaderPic then returns null.
        userInfoSharedPreferencesEdit.putString("headerPic", url);
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 设置登录状态
     *
     * @param context
     * @param isLogin 是否已经登录
     */
    public static void setLoggedIn(Context context, boolean isLogin) {
        SharedPreferences sp = context.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putBoolean("loginState", isLogin);
        spEditor.commit();
    }

    /**
     * 更新缓存的二维码乘车标志
     *
     * @param context
     * @param openQR  二维码乘车标志
     */
    public static void setOpenQR(Context context, String openQR) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        userInfoSharedPreferencesEdit.putString("openQR", openQR);
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 设置缓存的密码状态
     *
     * @param context
     * @param status  密码状态
     */
    public static void setPasswordStatus(Context context, int status) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("passwordStatus", status);
        // Uses apply, so unlike the other setters here the disk write happens asynchronously.
        editor.apply();
    }

    /**
     * 设置token值
     *
     * @param context
     * @param token
     */
    public static void setToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = sp.edit();
        // The new token also supplies getIdInfo's key and IV, so an idInfo encrypted under an
        // older token may no longer decrypt.
        userInfoSharedPreferencesEdit.putString("token", token);
        AppLog.logDebug("TOKEN", "token saved");
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 保存用户信息
     *
     * @param context
     * @param userInfoMap 用户信息
     */
    public static void saveUserInfo(Context context, Map<String, String> userInfoMap) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        // A null map clears these eight keys, since putString with null removes a key. facePay,
        // passwordStatus, userStatus and faceUpdateTime stay in place.
        if (userInfoMap == null) {
            userInfoSharedPreferencesEdit.putString("phoneNumber", null);
            userInfoSharedPreferencesEdit.putString("token", null);
            userInfoSharedPreferencesEdit.putString("nikeName", null);
            userInfoSharedPreferencesEdit.putString("balance", null);
            userInfoSharedPreferencesEdit.putString("isFirst", null);
            userInfoSharedPreferencesEdit.putString("headerPic", null);
            userInfoSharedPreferencesEdit.putString("idInfo", null);
            userInfoSharedPreferencesEdit.putString("openQR", null);
            userInfoSharedPreferencesEdit.commit();
            return;
        }
        // Only non-null entries are written, so a partial map updates just those keys and leaves
        // the rest untouched. An empty string is still written.
        if (!StringUtil.isNull(userInfoMap.get("phoneNumber"))) {
            userInfoSharedPreferencesEdit.putString("phoneNumber", userInfoMap.get("phoneNumber"));
        }
        if (!StringUtil.isNull(userInfoMap.get("token"))) {
            userInfoSharedPreferencesEdit.putString("token", userInfoMap.get("token"));
        }
        if (!StringUtil.isNull(userInfoMap.get("nikeName"))) {
            userInfoSharedPreferencesEdit.putString("nikeName", userInfoMap.get("nikeName"));
        }
        if (!StringUtil.isNull(userInfoMap.get("balance"))) {
            userInfoSharedPreferencesEdit.putString("balance", userInfoMap.get("balance"));
        }
        if (!StringUtil.isNull(userInfoMap.get("isFirst"))) {
            userInfoSharedPreferencesEdit.putString("isFirst", userInfoMap.get("isFirst"));
        }
        if (!StringUtil.isNull(userInfoMap.get("headerPic"))) {
            userInfoSharedPreferencesEdit.putString("headerPic", userInfoMap.get("headerPic"));
        }
        if (!StringUtil.isNull(userInfoMap.get("idInfo"))) {
            userInfoSharedPreferencesEdit.putString("idInfo", userInfoMap.get("idInfo"));
        }
        if (!StringUtil.isNull(userInfoMap.get("facePay"))) {
            userInfoSharedPreferencesEdit.putString("facePay", userInfoMap.get("facePay"));
        }
        if (!StringUtil.isNull(userInfoMap.get("openQR"))) {
            userInfoSharedPreferencesEdit.putString("openQR", userInfoMap.get("openQR"));
        }
        userInfoSharedPreferencesEdit.commit();
    }

    /**
     * 设置用户状态
     *
     * @param context
     * @param userStatus 用户状态
     */
    public static void setUserStatus(Context context, String userStatus) {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoSharedPreferencesEdit = userInfo.edit();
        // Stored as given; null removes the key, and getUserStatus then returns "0".
        userInfoSharedPreferencesEdit.putString("userStatus", userStatus);
        userInfoSharedPreferencesEdit.commit();
    }
}

/*
 * Persists the state, directory and file name of an app package download as one record in the
 * "apkSave" preferences file, and reads it back as a map keyed by the same three names.
 */
package bus.suining.systech.com.gj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存apk下载状态
 */
public class ApkDownloadPrefs {
    /**
     * Writes all three values in one synchronous commit and returns true whatever the commit
     * result is.
     */
    public static boolean saveApkState(Context context, String state,String fileDir,String fileName){
        SharedPreferences userInfo = context.getSharedPreferences("apkSave", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("apkDownLoadState", state);
        editor.putString("fileDir", fileDir);
        editor.putString("FILE_NAME", fileName);
        editor.commit();
        return  true;
    }

    public static Map<String, String> getApkSaveState(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("apkSave", 0);
        String apkDownLoadState = userInfo.getString("apkDownLoadState", null);
        String fileDir = userInfo.getString("fileDir", null);
        String fileName = userInfo.getString("FILE_NAME", null);

        // Keys missing from storage map to null values rather than being left out.
        Map<String, String> data = new HashMap<String, String>();
        data.put("apkDownLoadState", apkDownLoadState);
        data.put("fileDir", fileDir);
        data.put("FILE_NAME", fileName);
        return data;
    }
}

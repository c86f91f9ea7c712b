/*
 * Downloads an APK from downloadUrl on a worker thread into the app's external Downloads directory
 * as update.apk, while a non-cancelable progress dialog shows the percent done. On success it
 * records the file in ApkDownloadPrefs, sets the StateHolder flag, closes the dialog and opens the
 * system installer through a FileProvider URI. On failure it logs, closes the dialog and shows a
 * toast. installExistingApk also works on its own for an APK that was already saved.
 */
package bus.suining.systech.com.gj.business;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import bus.suining.systech.com.gj.prefs.ApkDownloadPrefs;
import bus.suining.systech.com.gj.prefs.StateHolder;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.HttpClientHolder;
import bus.suining.systech.com.gj.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（带进度框），保存后记录下载状态并调起安装
 */
public class AppUpdater {
    private static final String TAG = "AppUpdater";
    public static final String FILE_NAME = "update.apk";
    private Context context;
    private Activity activity;
    private String downloadUrl;

    public AppUpdater(Context context, Activity activity, String downloadUrl) {
        this.context = context;
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    /**
     * 显示下载进度框并在后台下载
     */
    public void showDownloadDialog() {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
        // Resolved once and shared by the writer and the install step. Because the file name is
        // fixed, each download overwrites the previous update.apk.
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        new Thread(() -> {
            try {
                Request request = new Request.Builder().url(downloadUrl).build();
                try (Response response = HttpClientHolder.getInstance().getClient().newCall(request).execute()) {
                    // A non-2xx status becomes an exception, so it follows the same failure path
                    // as network errors.
                    if (!response.isSuccessful()) throw new Exception("HTTP " + response.code());
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, FILE_NAME))) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The multiplication is done in long, and 1,000,000 of 4,000,000 bytes
                            // gives 25. When contentLength is -1 or 0, progress stays 0.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // The dialog may only be touched on the UI thread, so each chunk posts
                            // its percent there.
                            activity.runOnUiThread(() -> dialog.setProgress(progress));
                        }
                    }
                }
                // Only reached after both streams have closed, so the state is saved for a fully
                // written file.
                ApkDownloadPrefs.saveApkState(context, "1", dir.getAbsolutePath(), FILE_NAME);
                StateHolder.getInstance().setFlag(true);
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    installExistingApk(dir.getAbsolutePath(), FILE_NAME);
                });
            } catch (Exception e) {
                AppLog.logError(TAG, "下载失败 " + e.toString());
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.show(context, "下载失败，请重试", 1500);
                });
            }
        }).start();
    }

    /**
     * 安装已下载的安装包
     */
    public void installExistingApk(String fileDir, String fileName) {
        File apk = new File(fileDir, fileName);
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Uploads a local image as a multipart form to the server's "file/upload" endpoint with OkHttp and
 * reports the result to a Handler through a Message. The URL is built from the shared Retrofit
 * instance's base URL, but the request is sent asynchronously on the shared OkHttp client. Both
 * callbacks therefore run off the calling thread and reach the caller only through
 * handler.sendMessage. The Message carries what 0 with the file URL on success, 401 on a transport
 * failure or non-zero status, and 400 when the body does not parse. On success the returned URL
 * can also be saved as the user's header picture.
 */
package bus.suining.systech.com.gj.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.suining.systech.com.gj.Model.Bean.Response.UploadResponse;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.HttpClientHolder;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.ToastUtil;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AvatarUploadBusiness {

    private static String TAG = ModifyInfoBusiness.class.getSimpleName();

    /**
     * path must name a readable file. updateHeader decides whether the returned URL is also
     * persisted under "headerPic" in the user's stored info.
     */
    public static void uploadAvatar(final Context context, final String path, final Handler handler, final boolean updateHeader) {

        File file = new File(path);

        // A single form part named "file" carries the file's bytes, sent under the file's own
        // name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        final Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "...")
                .url(RetrofitClient.getInstance().getRetrofit().baseUrl() + "file/upload")
                .post(requestBody)
                .build();

        // enqueue returns at once, so uploadAvatar finishes before either callback runs.
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as no connection or a timeout, sends 401 with no data.
                // That is the same code as a rejected upload.
                Message msg = Message.obtain();
                msg.what = 401;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the whole body, so it can be read only once. It is read here
                // and reused for both logging and parsing.
                String resp = response.body().string();
                AppLog.logDebug(TAG, resp);
                // When fastjson parses nothing, for example from an empty body, it yields null,
                // and that case falls to the 400 branch.
                UploadResponse storageResponse = JSON.parseObject(resp, UploadResponse.class);
                Message msg = Message.obtain();
                if (storageResponse != null) {
                    // Status 0 is success, and getData() then holds the uploaded file's URL.
                    if (storageResponse.getStatus() == 0) {
                        msg.what = 0;
                        if (updateHeader) {
                            Map<String, String> map = new HashMap<>();
                            map.put("headerPic", storageResponse.getData());
                            UserPrefs.saveUserInfo(context, map);
                        }
                        // The receiver gets both the server URL and the original local path it
                        // asked to upload.
                        Bundle data = new Bundle();
                        data.putString("fileUrl", storageResponse.getData());
                        data.putString("path", path);
                        msg.setData(data);
                    } else {
                        msg.what = 401;
                        ToastUtil.show(context, storageResponse.getMsg(), 1500);
                    }
                } else {
                    msg.what = 400;
                    ToastUtil.show(context, "修改头像失败", 1500);
                }
                // sendMessage queues the message on the handler's looper, so the receiver runs on
                // that thread and not on the OkHttp callback thread.
                handler.sendMessage(msg);
            }
        });

    }
}

// Stand-in for the Baidu face liveness UI (customised with a shoot button; a camera device: plain stand-in): only the members this app uses.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

/**
 * The face capture screen. There is no camera: the preview waits for a picture, which the device
 * runner or a test hands to {@link #takePicture(File)} as what the camera sees. A picture with a
 * face (one that decodes and is at least the configured minimum face size) passes liveness:
 * onLivenessCompletion(OK) and the shoot button turns on; the camera keeps seeing the latest such
 * picture. Shooting turns the button off (the app turns it on again to retry) and calls onStartDealPic and then,
 * when the screen is a ShootCallback, onShootComplete with the picture as a Base64 JPEG scaled to
 * the crop size. With no face seen for 20 s, onLivenessCompletion(Error_DetectTimeout).
 */
public class FaceLivenessActivity extends Activity {
    public static final String TAG = "FaceLivenessActivity";
    private static final long DETECT_TIMEOUT_MS = 20000;

    /** Whether liveness has passed for the picture now held. */
    protected boolean mIsCompletion;
    protected View btnShoot;
    private TextView tipsView;
    private Bitmap faceBitmap;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable detectTimeout =
            () -> onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "采集超时", null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tipsView = new TextView(this);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextColor(0xFF333333);
        root.addView(tipsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button shoot = new Button(this);
        shoot.setText("拍照");
        shoot.setOnClickListener(v -> shoot());
        shoot.setClickable(false);
        btnShoot = shoot;
        root.addView(btnShoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        mainHandler.removeCallbacks(detectTimeout);
        super.onPause();
    }

    /** (Re)starts the camera; until a face is seen, the detection timeout runs. */
    protected void startPreview() {
        mainHandler.removeCallbacks(detectTimeout);
        if (faceBitmap == null) {
            tipsView.setText("请将脸移入取景框");
            mainHandler.postDelayed(detectTimeout, DETECT_TIMEOUT_MS);
        } else {
            tipsView.setText("请正对屏幕，点击拍照");
        }
    }

    /** What the camera sees: a picture of the user's face; the first one with a face passes liveness. */
    public void takePicture(File picture) {
        Bitmap bitmap = picture.isFile() ? BitmapFactory.decodeFile(picture.getPath()) : null;
        int minFaceSize = FaceSDKManager.getInstance().getFaceConfig().getMinFaceSize();
        if (bitmap == null || Math.min(bitmap.getWidth(), bitmap.getHeight()) < minFaceSize) {
            tipsView.setText("未检测到人脸，请正对屏幕");
            return;
        }
        mainHandler.removeCallbacks(detectTimeout);
        faceBitmap = bitmap;
        if (!mIsCompletion) {
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", encode(bitmap));
            onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
        }
    }

    /** Liveness ended: on OK the picture is kept and the shoot button turns on. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        tipsView.setText(message);
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
            btnShoot.setClickable(true);
        }
    }

    /** The shot is being turned into the picture to hand on. */
    public void onStartDealPic() {
        tipsView.setText("正在处理...");
    }

    private void shoot() {
        if (faceBitmap == null) {
            return;
        }
        btnShoot.setClickable(false);
        onStartDealPic();
        Bitmap shot = faceBitmap;
        mainHandler.post(() -> {
            if (this instanceof ShootCallback) {
                ((ShootCallback) this).onShootComplete(encode(shot));
            }
        });
    }

    /** The picture scaled so its longer side is the crop size, as a Base64 JPEG. */
    private static String encode(Bitmap bitmap) {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        float scale = (float) config.getCropFaceValue() / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}

/*
 * Face-liveness capture screen built on the Baidu face SDK's FaceLivenessActivity. When the SDK
 * reports the photo is being processed, a loading dialog appears. Once the shot completes, the
 * image string goes to FaceBusiness.verifyFace with resultHandler as the reply target. The handler
 * dismisses the loader, then on what 0 opens FaceSuccess and finishes, or on any other value shows
 * a retry dialog carrying the returned reason. SDK timeouts instead show a single-button dialog
 * that ends the screen; both dialogs are built once, cached in fields, and only get new text on
 * later calls.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.business.FaceBusiness;
import bus.suining.systech.com.gj.util.AppLog;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.ShootCallback;
import com.suining.bus.R;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements ShootCallback {
    private Dialog retryDialog;
    private Dialog timeoutDialog;
    private LoadingDialog loadingHelper;
    /**
     * Created during construction on the UI thread, so it takes the main looper and may touch
     * dialogs and views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (loadingHelper != null) {
                loadingHelper.dismiss();
            }
            super.handleMessage(msg);
            // Any non-zero what counts as failure. The reason is read from the message bundle
            // under key "reason"; if reading it throws, the dialog falls back to the bare failure
            // text.
            if (msg.what != 0) {
                String result = "认证失败";
                try {
                    Bundle data = msg.getData();
                    result += " " + data.getString("reason");
                    showRetryDialog(result);
                } catch (Exception e) {
                    showRetryDialog("认证失败");
                }
            } else {
                // FaceSuccess is started before finish, so the user lands on the success screen
                // rather than the screen below this one.
                Intent intent = new Intent(FaceLivenessExpActivity.this, FaceSuccess.class);
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * Content view of the retry dialog, kept so later failures can replace its message without
     * rebuilding the dialog.
     */
    TextView hintText = null;

    private void showTimeoutDialog() {
        if (timeoutDialog == null) {
            timeoutDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            timeoutDialog.setContentView(R.layout.dialog_single_btn);
            timeoutDialog.setCanceledOnTouchOutside(false);
            Window window = timeoutDialog.getWindow();
            View decorView = window.getDecorView();
            // 100 px side padding on the decor view, together with MATCH_PARENT width and a
            // minimum width equal to the screen width, makes the dialog span the screen less 100
            // px on each side.
            final int hPadding = 100;
            final int vPadding = 0;
            decorView.setPadding(hPadding, vPadding, hPadding, vPadding);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            TextView title;
            title = window.findViewById(R.id.tt_content);
            TextView singleBtn = window.findViewById(R.id.tt_confirm);
            title.setText("采集超时");
            // The back key dismisses the dialog and closes the whole capture screen; returning
            // false leaves the event unconsumed.
            timeoutDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                    finish();
                }
                return false;
            });
            singleBtn.setOnClickListener(v -> {
                startPreview();
                timeoutDialog.dismiss();
                finish();
            });
        }
        // The cached instance is dismissed, then shown, so every call re-displays it from a hidden
        // state.
        timeoutDialog.dismiss();
        timeoutDialog.show();
    }

    private void showRetryDialog(String content) {
        if (retryDialog == null) {
            retryDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            retryDialog.setContentView(R.layout.dialog_retry_face);
            retryDialog.setCanceledOnTouchOutside(false);
            Window window = retryDialog.getWindow();
            View decorView = window.getDecorView();
            final int hPadding = 100;
            final int vPadding = 0;
            decorView.setPadding(hPadding, vPadding, hPadding, vPadding);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            hintText = window.findViewById(R.id.tt_content);
            TextView rightBtn = window.findViewById(R.id.tt_confirm);
            TextView leftBtn = window.findViewById(R.id.tt_cancel);
            hintText.setText(content);
            retryDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                    finish();
                }
                return false;
            });
            leftBtn.setOnClickListener(v -> {
                retryDialog.cancel();
                finish();
            });
            // Retry restarts the camera preview and re-enables the inherited shoot button with its
            // normal background. This lets the user take another shot without leaving the screen.
            rightBtn.setOnClickListener(v -> {
                startPreview();
                btnShoot.setClickable(true);
                btnShoot.setBackgroundResource(R.drawable.bg_btn);
                retryDialog.dismiss();
            });
        }
        // The text is set here as well as at creation, so each failure shows its own reason on the
        // reused dialog.
        if (hintText != null) {
            hintText.setText(content);
        }
        retryDialog.dismiss();
        retryDialog.show();
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadingHelper == null) {
            loadingHelper = new LoadingDialog(this);
        }

    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Only the three timeout statuses open the timeout dialog; every other status, OK
        // included, gets only the superclass handling above.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showTimeoutDialog();
        }
    }


    @Override
    public void onShootComplete(String data) {
        try {
            // Line breaks and tabs are removed from the base64 image text before it is wrapped in
            // FaceReq, so the request carries one unbroken string.
            data = data.replace("\n", "");
            data = data.replace("\r", "");
            data = data.replace("\t", "");
            AppLog.logDebug(TAG, "拍照完成  上传照片");
            // Provider flag 1 is set on every request, and resultHandler is handed over as the
            // reply target.
            FaceReq faceReq = new FaceReq(data);
            faceReq.setProviderFlag(1);
            FaceBusiness.verifyFace(this, faceReq, resultHandler);
        } catch (Exception e) {
            AppLog.logError(TAG, "onShootComplete Error:" + e.toString());
        }
    }

    @Override
    public void onStartDealPic() {
        super.onStartDealPic();
        // loadingHelper is created in onCreate, so this relies on onCreate having run;
        // resultHandler dismisses it when the verification reply arrives.
        loadingHelper.showWithMessage("请稍候...");
    }

}

/*
 * Lets the user photograph both sides of a second-generation ID card, reads the name, ID number
 * and validity period from the photos through Baidu OCR, checks them and submits them for
 * certification. onCreate starts fetching the OCR access token, which sets ocrReady, and sizes the
 * two preview images. A tap on a card side goes through checkPermissionsAndOpenCamera to
 * openCamera, using request code 1 for the front and 0 for the back; CameraActivity writes the
 * photo to the PicFileUtil file, and onActivityResult passes that file to recognizeIdCard, whose
 * callback fills the text fields and previews. Submit runs validateInput and then
 * CertificationBusiness.certify, which replies through handler2. The camera only opens once the
 * token callback has set ocrReady; a tap before that only restarts the token request.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.IdCardValidator;
import bus.suining.systech.com.gj.util.PicFileUtil;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.UriUtils;
import bus.suining.systech.com.gj.business.CertificationBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.suining.bus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 二代身份证认证页面
 */
public class CertTwoActivity extends BaseAcitivty {

    private static String TAG = "CertTwoActivity";
    @BindView(R.id.img_shoot1)  ImageView img1;
    @BindView(R.id.img_shoot2)  ImageView img2;
    @BindView(R.id.et_name)     EditText etName;
    @BindView(R.id.et_id)       EditText etId;
    @BindView(R.id.et_time)     EditText etTime;
    @BindView(R.id.btn_submit)  Button btnSubmit;

    /**
     * Created in onCreate before the token request starts, because the token error callback
     * reaches it through showAlert; every alert reuses it.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Created lazily in initViews, shown while a certification request runs and dismissed by
     * handler2.
     */
    private LoadingDialog loadingDialog;

    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    /**
     * Becomes true only in the access token success callback; openCamera refuses to start the
     * camera until then.
     */
    private boolean ocrReady = false;//判断是否初始化后台获取token完成

    /**
     * Pixel size of the cert_fan placeholder, read in initViews and used as the fixed size of both
     * preview images.
     */
    private int imageHeight;
    private int imageWidth;
    /**
     * Holds the value from UserPrefs.getPhoneNumber; it is passed to UserPrefs.setCertState when
     * certification succeeds.
     */
    private String imagePath;

    /**
     * A null id fails without building a validator; otherwise the number passes only when
     * IdCardValidator.validate returns 0.
     */
    private boolean isIdCardNumberValid(String id) {
        // 0 表示校验通过
        return id != null && new IdCardValidator(id).validate() == 0;
    }

    /**
     * side is "front" or "back" as chosen by onActivityResult, and path is the captured photo
     * file. The result arrives asynchronously in the listener below, which writes straight into
     * the text fields and previews.
     */
    private void recognizeIdCard(final String side, final String path) {
        AppLog.logDebug(TAG,"recIDCard  path:"+path);
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(path));
        params.setIdCardSide(side);
        params.setDetectDirection(true);//自动识别图像方向
        params.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is ignored, so the fields and previews keep their previous
                // contents.
                if (result != null) {
                    try {
                        // Only the exact string "back" takes this branch; any other side is
                        // handled as the front.
                        if (side.equals("back")) {
                            // The period is written before the check below, so even a partial
                            // result overwrites the old text; formatValidPeriod returns "" when
                            // either date is empty.
                            etTime.setText(formatValidPeriod(result.getSignDate().toString(),result.getExpiryDate().toString()));
                            // The photo is shown only when both dates were read; otherwise the
                            // back placeholder comes back and the user is asked to shoot again.
                            if(!StringUtil.isEmpty(result.getSignDate().toString()) && !StringUtil.isEmpty(result.getExpiryDate().toString())) {
                                img2.setImageBitmap(BitmapFactory.decodeFile(path));
                            }else{
                                img2.setImageResource(R.drawable.cert_fan);
                                ToastUtil.show(CertTwoActivity.this,"识别失败，请重新拍照",3000);
                            }
                        } else {
                            // Same pattern as the back side: the fields are filled first, and the
                            // photo is kept only if both the number and the name were read.
                            etId.setText(result.getIdNumber().toString());
                            etName.setText(result.getName().toString());
                            if(!StringUtil.isEmpty(result.getIdNumber().toString()) && !StringUtil.isEmpty(result.getName().toString())) {
                                img1.setImageBitmap(BitmapFactory.decodeFile(path));
                            }else{
                                img1.setImageResource(R.drawable.cert_zheng);
                                ToastUtil.show(CertTwoActivity.this,"识别失败，请重新拍照",3000);
                            }
                        }
                    }catch(Exception e){
                        AppLog.logError(TAG, "身份信息时发生错误 " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // showAlert moves the dialog onto the UI thread, so it can be called from this
                // callback whatever thread delivers it.
                showAlert("错误", error.getMessage());
            }
        });
    }

    /**
     * i is both the request code and the side: 1 for the front, 0 for the back, as sent by
     * onClick. Both sides write to the same output file, so each capture replaces the last one. If
     * the token is not ready, the camera is not opened and the user has to tap again after the
     * token arrives.
     */
    private void openCamera(int i) {
        if (ocrReady) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    PicFileUtil.getPicFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
            // This branch overwrites the contentType set above; onActivityResult reads the value
            // back from the result data to choose the side.
            if(1 == i) {
                intent.putExtra("contentType", "IDCardFront");
            }else{
                intent.putExtra("contentType", "IDCardBack");
            }
            startActivityForResult(intent, i);
        }else{
            initOcrAccessToken();
        }
    }

    /**
     * 提交认证信息
     */
    private void submitCertInfo(){
        // The name is trimmed, but the ID number and validity period are sent as typed; the
        // outcome comes back through handler2.
        CertificationBusiness.certify(this, new IdInfo(etName.getText().toString().trim(),etId.getText().toString(),etTime.getText().toString()), handler2);
        loadingDialog.show();
    }

    /**
     * Handles the certification reply. Every message re-enables submit and dismisses the loading
     * dialog, but only what == 0 counts as success; any other value leaves the user on this page.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            btnSubmit.setClickable(true);
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
            if(msg.what == 0) {
                // Saves the certified state together with imagePath, then opens the success screen
                // with the "cert" extra and finishes this page so Back does not return to it.
                UserPrefs.setCertState(CertTwoActivity.this,true,imagePath);
                Intent t = new Intent(CertTwoActivity.this, OperationSuccessActivity.class);
                t.putExtra("cert","cert");
                startActivity(t);
                finish();
            }

        }
    };

    /*
    * 弹出alertDialog
    * */
    private void showAlert(final String title, final String message) {
        // Posted to the UI thread so that the OCR callbacks can raise alerts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBuilder.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * 根据需要，检查权限，申请权限。
     * 避免重复申请。避免无用的申请。
     *
     * @param i 1 是正面，0 是反面
     */
    private void checkPermissionsAndOpenCamera(int i) {
        // Below Android M there are no runtime permission checks, so the code goes straight to
        // openCamera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Stays null when both permissions are already granted, so null means there is nothing
            // to request.
            List<String> permissionNeeded = null;
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded = new ArrayList<>();
                permissionNeeded.add(Manifest.permission.CAMERA);
            }
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if(permissionNeeded == null){
                    permissionNeeded = new ArrayList<>();
                }
                permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissionNeeded != null) {
                // 请求下，系统会弹出权限请求的提示框。
                String[] permissions = new String[permissionNeeded.size()];
                permissionNeeded.toArray(permissions);
                // The side code doubles as the permission request code, so
                // onRequestPermissionsResult can reopen the camera for the same side.
                requestPermissions(permissions, i);
                return;
            }
        }
        openCamera(i);
    }

    /**
     * 回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera requests from openCamera, codes 0 and 1, are handled here.
        if (requestCode == 0 || requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if(data != null){
                    AppLog.logDebug(TAG,"onActivity Result:data is null");
                    String contentType = data.getStringExtra("contentType");
                    // The photo path is taken from the shared output file, the same one openCamera
                    // passed to CameraActivity, not from the result data.
                    String filePath = PicFileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                    // An empty or unknown contentType is dropped, and no recognition runs.
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recognizeIdCard("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recognizeIdCard("back", filePath);
                        }
                    }
                }else{
                    AppLog.logDebug(TAG,"onActivity Result:data is null");
                }
            }
        }
    }
    /**
     * The image and the text of a side both start capture for that side: code 1 for the front, 0
     * for the back.
     */
    @OnClick({R.id.img_shoot2, R.id.img_shoot1,  R.id.btn_submit, R.id.back, R.id.text_shoot1, R.id.text_shoot2,R.id.tt_problem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_shoot1: //正面
            case R.id.text_shoot1: //正面
                checkPermissionsAndOpenCamera(1);
                break;
            case R.id.img_shoot2: //反面
            case R.id.text_shoot2: //反面
                checkPermissionsAndOpenCamera(0);
                break;
            case R.id.tt_problem:
                startActivity(new Intent(this,CertProblemActivity.class));
                break;
            case R.id.btn_submit:
                if (validateInput()) {
                    submitCertInfo();
                    // Submit stays unclickable until handler2 receives a reply, which stops
                    // repeated taps from sending duplicate requests.
                    btnSubmit.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 0 and 1 are the camera permission requests made by checkPermissionsAndOpenCamera.
        if (requestCode == 1 || requestCode == 0) {
            handlePermissionResult(requestCode, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A single denied permission shows the camera error toast and leaves the camera closed. An
     * empty grantResults array passes the loop and opens the camera.
     */
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                return;
            }
        }
        openCamera(requestCode);
    }

    /**
     * 拼接有效期的起止日期
     */
    private String formatValidPeriod(String start, String end) {
        if(StringUtil.isEmpty(start) || StringUtil.isEmpty(end)){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(start.substring(0,8) + "-" + end.substring(0,8));
        } catch (Exception e) {
            sb.append("");
            AppLog.logError(TAG,"getAvailableTime 错误:"+e.toString());
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 初始化views.
     */
    private void initViews() {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        imagePath = UserPrefs.getPhoneNumber(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
//       获取加载图片的宽高
        BitmapFactory.decodeResource(this.getResources(), R.drawable.cert_fan, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        AppLog.logDebug(TAG,"Height:"+imageHeight + " Weight:"+imageWidth );
        // One LayoutParams instance is shared by both previews, so both get the same centred size.
        LinearLayout.LayoutParams laprt = new LinearLayout.LayoutParams(imageWidth,imageHeight);
        laprt.gravity = Gravity.CENTER;
        img1.setLayoutParams(laprt);
        img2.setLayoutParams(laprt);
        //设置ImageView（或者子类）显示Bitmap或者drawable的方式
        img1.setScaleType(ImageView.ScaleType.FIT_CENTER);//保持宽高比，居中缩放
        img2.setScaleType(ImageView.ScaleType.FIT_CENTER);//保持宽高比，居中缩放
        // The watcher only logs when the name is non-empty; it changes nothing.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    Log.d(TAG, "afterTextChanged: > 0"  );
                }
            }
        });
    }

    /**
     * 初始化 OCR 的 access token
     */
    private void initOcrAccessToken() {
        // Asynchronous. On success ocrReady is set. On failure an alert is shown and ocrReady
        // stays false, so the next camera tap retries through openCamera.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The returned token string is not used; only the flag records readiness.
                accessToken.getAccessToken();
                ocrReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.d(TAG, "onError: " + error.toString());
                showAlert("提示", "网络环境异常" );
            }
        }, getApplicationContext());
    }

    /*
    * 验证全部数据是否正确
    * */
    private boolean validateInput(){
        // Checks run in a fixed order: name empty, name format, ID empty, ID validity. The first
        // failure shows a toast and returns false. The validity period field is not checked.
        if( StringUtil.isEmpty(etName.getText().toString().trim()) ){
            AppLog.logError(TAG,"姓名为空");
            ToastUtil.show(this,"请输入姓名",2000);
            return false;
        }else if(!isValidName() ){
            AppLog.logError(TAG,"姓名格式错误");
            ToastUtil.show(this,"请填写正确的姓名",2000);
            return false;
        }else if( StringUtil.isEmpty(etId.getText().toString()) ){
            AppLog.logError(TAG,"身份证为空");
            ToastUtil.show(this,"请输入身份证号",2000);
            return false;
        }else if( !isIdCardNumberValid(etId.getText().toString()) ){
            AppLog.logError(TAG,"身份证格式错误");
            ToastUtil.show(this,"请输入正确的身份证号",2000);
            return false;
        }
        AppLog.logDebug(TAG,"信息正确");
        // Runs only after every check has passed.
        UriUtils.recycleBitmap(frontBitmap);  //校验通过后，回收bitmap，释放内存
        UriUtils.recycleBitmap(backBitmap);  //校验通过后，回收bitmap，释放内存
        return true;
    }

    /*
    * 校验姓名格式：纯汉字，或以间隔号连接的汉字
    * */
    public boolean isValidName() {
        String name = etName.getText().toString().trim();
        // Check for names with a middle dot or bullet
        if (name.contains("·") || name.contains("•")) {
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false; // Invalid format for names with a middle dot or bullet
        }

        // Check for Chinese name format
        if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_two);
        ButterKnife.bind(this);
        registerActivity(this);

        dialogBuilder = new AlertDialog.Builder(this);
        // The token request starts here, so a camera tap that comes before its callback only
        // restarts the request.
        initOcrAccessToken();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
        // Releases the shared OCR instance when the page is destroyed.
        OCR.getInstance(this).release();
    }
}

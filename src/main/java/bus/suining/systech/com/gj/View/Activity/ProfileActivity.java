/*
 * Shows the signed-in user's profile and lets them change the avatar, the nickname and the
 * password. Profile data is loaded by ProfileBusiness and read back from UserPrefs by
 * showUserInfo, which also runs on every onResume. A new avatar comes from the camera or the
 * album; it is rotated, compressed and written as a JPEG whose path is kept in picPath, then
 * uploaded. uploadHandler passes the returned file URL to ModifyInfoBusiness, and avatarHandler
 * reloads the banner. Nickname changes go from a dialog to ModifyInfoBusiness and back through
 * handler, and every callback treats what == 0 as success.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.EmojiFilter;
import bus.suining.systech.com.gj.util.FileSizeUtil;
import bus.suining.systech.com.gj.util.GlideImageLoader;
import bus.suining.systech.com.gj.util.ImageRotation;
import bus.suining.systech.com.gj.util.StoragePermission;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.UriUtils;
import bus.suining.systech.com.gj.business.AvatarUploadBusiness;
import bus.suining.systech.com.gj.business.ModifyInfoBusiness;
import bus.suining.systech.com.gj.business.ProfileBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息修改
 */
public class ProfileActivity extends BaseAcitivty {
    private static String TAG = "ProfileActivity";
    @BindView(R.id.banner_header)
    Banner banner_header;
    @BindView(R.id.tt_nick_name)
    TextView ttNickName;
    @BindView(R.id.tt_phone)
    TextView ttPhone;
    @BindView(R.id.tt_cert_state)
    TextView ttCertState;
    /**
     * Read from UserPrefs in showUserInfo and used both for display and as the key for the
     * certification lookup.
     */
    private String phone;

    private LoadingDialog loadingDialog;

    /**
     * Views of the picture-source dialog, built once in initDialogs and shown from the header row.
     */
    private Window picWindow;
    private TextView popShoot;
    private TextView popFromAlbum;
    private TextView popCancel;
    private Dialog picDialog;//图像选择dialog

    /**
     * Views of the nickname dialog; after confirm the dialog stays open until handler reports the
     * modify result.
     */
    private Window nickNameWindow;
    private TextView ttCancel;
    private TextView ttConfirm;
    private EditText etNewNick;
    private Dialog nickNameDialog;//昵称dialog
    /**
     * Set by saveBitmap to the JPEG path before anything is written, then read by the upload steps
     * in onActivityResult.
     */
    private String picPath;
    /**
     * These three are created in onCreate by the init methods rather than at declaration. Each is
     * read from its field at the moment it is used, so dialogs built earlier still get the
     * finished handlers.
     */
    private Handler uploadHandler;
    private Handler avatarHandler;
    private Handler handler;

    /**
     * 请求用户信息
     */
    @SuppressLint("HandlerLeak")
    Handler loadInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the loading dialog whatever the outcome; only on success is the profile
            // cached in UserPrefs redrawn.
            loadingDialog.dismiss();
            if (msg.what == 0) {
                showUserInfo();
            }
        }
    };

    /**
     * 打开密码界面
     */
    private void openPasswordPage() {
        // A password status of 0 sends the user to SetPwdActivity to create a password; any other
        // value opens ResetPwdActivity.
        if (0 == UserPrefs.getPasswordStatus(this)) {
            startActivity(new Intent(this, SetPwdActivity.class));
        } else {
            startActivity(new Intent(this, ResetPwdActivity.class));
        }
    }
    /**
     * 检查权限是否打开
     */
    private void checkPermissionsAndCapture() {
        // Below Android 6.0 permissions are granted at install time, so the camera opens directly.
        // From 6.0 on, only whichever of CAMERA and WRITE_EXTERNAL_STORAGE is missing gets
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Request code 9 ties this request to the branch in onRequestPermissionsResult that
            // starts the camera once everything is granted; the picture dialog stays open until
            // then.
            if (permissions != null){
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                requestPermissions(permissionArray, 9);
            } else {
                startCamera();
                picDialog.dismiss();
            }
        } else {
            startCamera();
            picDialog.dismiss();
        }
    }
    /**
     * 保存bitmap到本地
     */
    private Uri saveBitmap(Bitmap bitmap, String dir) {
        // mkdir creates only the last directory level under the external storage root. For
        // example, dir DCIM yields the root's DCIM folder and a file named from the current time
        // in milliseconds plus .jpg.
        File dirFile = new File(Environment.getExternalStorageDirectory() + "/" + dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File file = new File(dirFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        // picPath is set before the write, so after a failed write it still names the intended
        // file; callers check the file's size before uploading.
        picPath = file.getAbsolutePath();
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Uses JPEG quality 20 on the 0 to 100 scale; on FileNotFoundException or IOException
            // the method returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outStream);
            AppLog.logDebug(TAG, "getFileOrFilesSize" + FileSizeUtil.getFileSize(picPath, 2));//文件大小
            outStream.flush();
            outStream.close();
            return Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // Lazily creates the shared loading dialog, which loadInfoHandler dismisses when
        // ProfileBusiness reports back.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        ProfileBusiness.loadProfile(this, loadInfoHandler);
        loadingDialog.show();
    }
    /**
     * 用户信息展示
     */
    private void showUserInfo() {
        phone = UserPrefs.getPhoneNumber(this);
        // With a stored avatar URL, the banner loads that single image through GlideImageLoader
        // with the "circular" argument; without one it falls back to the head_pic drawable.
        if (UserPrefs.getHeaderPic(this) != null) {
            List<String> picUrl = new ArrayList<>();
            picUrl.add(UserPrefs.getHeaderPic(this));
            banner_header.setImageLoader(new GlideImageLoader("circular"));
            banner_header.setImages(picUrl);
            banner_header.start();
        }else {
            banner_header.setBackgroundResource(R.drawable.head_pic);
        }
        String nickName = UserPrefs.getNickName(this);
        ttNickName.setText(nickName);
        ttPhone.setText(phone);
        // Certification is looked up per phone number, so the label follows whichever number
        // UserPrefs currently holds.
        if (UserPrefs.isCertified(this, phone)) {
            ttCertState.setText("已认证");
        } else {
            ttCertState.setText("未认证");
        }
    }
    /**
     *  初始化dialog
     */
    private void initDialogs() {
        //图像选择相关
        picDialog = new Dialog(this, R.style.edit_AlertDialog_style);
        // Both dialogs are built once here and later only shown or dismissed, so onClick relies on
        // this having run in onCreate.
        picDialog.setContentView(R.layout.dialog_choose_pic);
        picWindow = picDialog.getWindow();
        popShoot = picWindow.findViewById(R.id.pop_shoot);
        popCancel = picWindow.findViewById(R.id.pop_cancel);
        popFromAlbum = picWindow.findViewById(R.id.pop_from_album);
        // Shooting does not close the dialog here; checkPermissionsAndCapture dismisses it once
        // the camera starts, while album and cancel close it at once.
        popShoot.setOnClickListener(v -> checkPermissionsAndCapture());
        popFromAlbum.setOnClickListener(v -> {
            pickFromAlbum();
            picDialog.dismiss();
        });
        popCancel.setOnClickListener(v -> picDialog.dismiss());
        //昵称修改相关
        nickNameDialog = new Dialog(this, R.style.edit_AlertDialog_style);
        nickNameDialog.setContentView(R.layout.dialog_nick_name);
        nickNameWindow = nickNameDialog.getWindow();
        ttCancel = nickNameWindow.findViewById(R.id.tt_cancel);
        ttConfirm = nickNameWindow.findViewById(R.id.tt_confirm);
        etNewNick = nickNameWindow.findViewById(R.id.et_new_nick);
        ttCancel.setOnClickListener(v -> nickNameDialog.dismiss());
        ttConfirm.setOnClickListener(v -> {
            // The trimmed text must be non-empty, free of emoji and different from the label
            // shown, so the current name typed with a trailing space counts as the same nickname.
            // A valid name is sent as a ModifyInfoReq with an empty picture field, and handler
            // receives the result.
            if (StringUtil.isEmpty(etNewNick.getText().toString().trim())) {
                ToastUtil.show(this, "昵称不能为空", 1500);
                return;
            }
            if (EmojiFilter.getInstance().containsEmoji(etNewNick.getText().toString().trim())){
                ToastUtil.show(this, "请勿输入表情符号", 1500);
                return;
            }
            if (ttNickName.getText().toString().equals(etNewNick.getText().toString().trim())) {
                ToastUtil.show(this, "请勿输入相同的昵称", 1500);
                return;
            }
            //修改昵称
            ModifyInfoBusiness.modifyInfo(this, new ModifyInfoReq(etNewNick.getText().toString().trim(), ""), handler);
        });
    }

    /**
     * 启用相机拍摄
     */
    public void startCamera() {
        // No output URI is supplied, so the camera app returns only a small bitmap in the result
        // extras under "data", which onActivityResult reads for request code 1.
        Intent t = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            t.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(t, 1);
    }
    /**
     * 图片的三种处理方式
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null data intent ends handling early, for every request code; the branches below then
        // act only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        //判断返回是否合法
        if (data == null) {
            AppLog.logDebug(TAG, "pic is null");
            return;
        }
        //相册
        if (resultCode == RESULT_OK && requestCode == 0) {
            // Album: the content URI is resolved to a file path so the EXIF orientation can be
            // read, and the decoded image is rotated by that many degrees before it is saved.
            final Uri uri = data.getData();
            String filePath = UriUtils.getPathFromUri(this, uri);
            AppLog.logDebug(TAG, "pic path:" + filePath);
            try {
                int degree = ImageRotation.getExifRotation(filePath);
                Bitmap bitmap = ImageRotation.rotateBitmap(degree, MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri));
                saveBitmap(bitmap, "DCIM");
                // The upload runs only when the size check on the saved file is non-zero. Any
                // exception while decoding, rotating or saving is logged and skips the upload.
                if (FileSizeUtil.getFileSize(picPath, 2) != 0) {
                    AvatarUploadBusiness.uploadAvatar(this, picPath, uploadHandler, true);
                }
            } catch (Exception e) {
                AppLog.logError(TAG, e.toString());
                e.printStackTrace();
            }
        }
        //拍照
        else if (resultCode == RESULT_OK && requestCode == 1) {
            Bitmap bitmap;
            try {
                // Camera: the thumbnail from the extras is saved and uploaded the same way,
                // without the rotation step.
                bitmap = (Bitmap) data.getExtras().get("data");
                saveBitmap(bitmap, "DCIM");
                if (FileSizeUtil.getFileSize(picPath, 2) != 0) {
                    AvatarUploadBusiness.uploadAvatar(this, picPath, uploadHandler, true);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 9) {
            Bitmap bitmap = null;
            // Request code 9 reuses whatever file picPath already names and uploads it only if
            // that file still decodes as a bitmap.
            bitmap = BitmapFactory.decodeFile(picPath);
            if (bitmap != null) {
                AvatarUploadBusiness.uploadAvatar(this, picPath, uploadHandler, true);
            } else {
                AppLog.logDebug(TAG, "bitmap is null");
            }
        }
    }

    /**
     * Back sets result code 999 before finishing, the same code that onKeyDown uses for the
     * hardware back key.
     */
    @OnClick({R.id.back, R.id.rl_header, R.id.rl_nike, R.id.rl_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                setResult(999);
                finish();
                break;
            case R.id.rl_header://修改头像
                // The picture dialog opens only when storage permission is held; otherwise
                // StoragePermission asks for it.
                if (StoragePermission.hasStoragePermission(this)) {
                    picDialog.dismiss();
                    picDialog.show();
                } else {
                    StoragePermission.requestStoragePermission(this);
                }
                break;
            case R.id.rl_nike://编辑昵称
                nickNameDialog.dismiss();
                nickNameDialog.show();
                break;
            case R.id.rl_pwd://修改密码
                openPasswordPage();
                break;
            case R.id.text_go_ride:
                setResult(0);
                finish();
                break;
        }
    }

    //----------------------------------------------------------------------------------------生命周期分割线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialogs are built before the profile request, and the three handlers are created last;
        // nothing reads them until a dialog is confirmed or an upload returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        registerActivity(this);
        initDialogs();
        requestUserInfo();
        initNickHandler();
        initUploadHandler();
        initAvatarHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the page finishes with result 999, like the on-screen back
        // button; other keys return false without being handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // While storage is still denied, the toast shows and the request is repeated, unless the
        // user chose not to be asked again.
        if (requestCode == 1) {
            if (!StoragePermission.hasStoragePermission(this)) {
                ToastUtil.show(this, "请开启读写存储权限，否则无法正常更换头像功能", 2000);
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    StoragePermission.requestStoragePermission(this);
            }
        } else if (requestCode == 9) {
            // Every requested permission must be granted before the camera starts; a single denial
            // shows the camera error toast and leaves the picture dialog open.
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            startCamera();
            picDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from UserPrefs each time the page comes back to the front, for example after a
        // password page, without a new network request.
        showUserInfo();
    }
    /**
     * 从相册里挑选图片
     */
    public void pickFromAlbum() {
        // Request code 0 routes the picked image to the album branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);
    }
    /**
     * 初始化头像上传后的数据回显
     * 为了上传头像后，直接显示
     */
    @SuppressLint("HandlerLeak")
    public void initAvatarHandler(){
        avatarHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On success the avatar URL is read back from UserPrefs rather than from the
                // message, and the banner is left unchanged if none is stored.
                if (msg.what == 0) {
                    if (UserPrefs.getHeaderPic(ProfileActivity.this) != null) {
                        List<String> picUrl = new ArrayList<>();
                        picUrl.add(UserPrefs.getHeaderPic(ProfileActivity.this));
                        banner_header.setImageLoader(new GlideImageLoader("circular"));
                        banner_header.setImages(picUrl);
                        banner_header.start();
                    }
                }
            }
        };
    }

    /**
     * 初始数据处理
     * 为了修改nike后，直接显示
     */
    @SuppressLint("HandlerLeak")
    public void initNickHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    // The label is copied from the dialog before the field is cleared; reversing
                    // these two steps would set an empty nickname. A failure only closes the
                    // dialog and keeps the typed text.
                    ttNickName.setText(etNewNick.getText().toString().trim());
                    etNewNick.setText("");
                    nickNameDialog.dismiss();
                }else{
                    nickNameDialog.dismiss();
                }
            }
        };
    }
    /**
     *  上传头像的数据处理
     */
    @SuppressLint("HandlerLeak")
    public void initUploadHandler(){
        uploadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    // The uploaded file's URL arrives in the message Bundle under fileUrl. An
                    // empty value stops the chain, so no profile change is sent and avatarHandler
                    // is never called.
                    String pictureName = msg.getData().getString("fileUrl");
                    if (!StringUtil.isEmpty(pictureName)){
                        //修改个人信息
                        ModifyInfoReq modifyInfoReq = new ModifyInfoReq("", pictureName);
                        // Sends the URL as the picture with an empty nickname field, the reverse
                        // of the nickname request in initDialogs.
                        ModifyInfoBusiness.modifyInfo(ProfileActivity.this, modifyInfoReq, avatarHandler);
                    }
                }
            }
        };
    }
}

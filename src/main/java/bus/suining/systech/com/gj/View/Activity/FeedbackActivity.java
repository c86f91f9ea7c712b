/*
 * Collects a written description and up to three pictures, then submits them with the feedback
 * number and the user's stored phone number and nickname. A picture comes from the album or the
 * camera through a chooser dialog built in onCreate. The returned bitmap is saved as a JPEG on
 * external storage, shown in a slot and uploaded right away. uploadHandler later matches each
 * upload reply's path to a slot's path to record that slot's URL. picSlot names the slot the next
 * picture fills. Submitting joins the recorded URLs with commas, and on success submitHandler
 * shows a dialog that finishes the activity.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.EmojiFilter;
import bus.suining.systech.com.gj.util.FileSizeUtil;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.UriUtils;
import bus.suining.systech.com.gj.business.AvatarUploadBusiness;
import bus.suining.systech.com.gj.business.FeedbackBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suining.bus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own description box as a TextWatcher so that every edit updates the character
 * counter.
 */
public class FeedbackActivity extends BaseAcitivty implements TextWatcher {
    private static String TAG = "FeedbackActivity";

    //反馈编号
    private String feedbackNum;

    //描述反馈内容的输入框、选择类型、输入的字数
    @BindView(R.id.et_describe)
    EditText etDescribe;

    @BindView(R.id.text_type1)
    TextView ttType1;

    @BindView(R.id.text_num)
    TextView ttNum;

    //三个图片和选择按钮
    @BindView(R.id.img_pic1)
    ImageView imgPic1;
    @BindView(R.id.img_pic2)
    ImageView imgPic2;
    @BindView(R.id.img_pic3)
    ImageView imgPic3;
    @BindView(R.id.img_choose_pic)
    ImageView imgChoose;

    /**
     * Slot the next picture goes into: 3, 2 or 1, or 0 when all three are taken. At 0 the choose
     * button shows a limit toast instead of the dialog. It starts at 3, so the first picture lands
     * in layout3.
     */
    private int picSlot = 3;
    /**
     * Local JPEG path of the picture in each slot, or null when the slot is empty. uploadHandler
     * compares a reply's path with these to pick the slot.
     */
    private String pic1Path;
    private String pic2Path;
    private String pic3Path;

    /**
     * Server URLs for each slot, set only when an upload reply succeeds. A picture whose reply has
     * not arrived has a path but no URL, and submitFeedback leaves it out.
     */
    private String pic1Url;
    private String pic2Url;
    private String pic3Url;

    @BindView(R.id.layout1)
    FrameLayout layout1;

    @BindView(R.id.layout2)
    FrameLayout layout2;

    @BindView(R.id.layout3)
    FrameLayout layout3;

    //弹出对话框
    private Dialog picDialog;
    //弹出对话框的窗口信息
    private Window picDialogWindow;
    //弹出对话框里的拍照、取消、相册三个选择按钮
    private TextView shootView, cancelView, albumView;
    //当前照片路径
    private String currentPicPath;

    //弹出提示用户反馈成功的对话框
    private Dialog tipDialog;

    /**
     * Pixel size of the shoot drawable, read in initEditAndPicSize and used here only in a log
     * line.
     */
    private int picWidth;
    private int picHeight;


    /**
     * Receives the submit result from FeedbackBusiness. what == 0 opens the thank-you dialog, and
     * any other value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                showTipDialog("    我们已收到您的反馈信息，感谢您宝贵的意见！");
            }
        }
    };

    /**
     * 上传图片结果的回调
     */
    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                // A success message carries the server "fileUrl" and the local "path" that was
                // sent. If the slot was deleted or refilled before the reply came, the path
                // matches no slot and the URL is dropped.
                String imgUrl = msg.getData().getString("fileUrl");
                AppLog.logDebug(TAG,"上传图片成功");
                if(!StringUtil.isEmpty(imgUrl)) {
                    if(msg.getData().getString("path").equals(pic1Path)) {
                        pic1Url = imgUrl;
                        AppLog.logDebug(TAG,"上传的图片为图片1");
                    } else if(msg.getData().getString("path").equals(pic2Path)) {
                        pic2Url = imgUrl;
                        AppLog.logDebug(TAG,"上传的图片为图片2");
                    } else if(msg.getData().getString("path").equals(pic3Path)) {
                        pic3Url = imgUrl;
                        AppLog.logDebug(TAG,"上传的图片为图片3");
                    }
                }
            } else {
                AppLog.logError(TAG,"上传图片失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        registerActivity(this);
        initIntentData();
        initEditAndPicSize();
        // Builds the chooser dialog once here, because the choose button and both permission
        // callbacks use picDialog directly.
        showPicDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 9 comes from checkCameraPermission, which can ask for camera and storage in one
        // request.
        if (requestCode == 9) {
            onCameraPermissionResult(requestCode, grantResults);
        } else if (requestCode == 10) {
            // 10 is the request code passed to requestPermissions by the album button.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
                picDialog.dismiss();
            } else {
                Toast.makeText(this, "未获得存储权限，无法选择图片", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.img_choose_pic, R.id.back, R.id.btn_submit, R.id.img_delete1, R.id.img_delete2, R.id.img_delete3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_choose_pic:
                if(picSlot != 0) {//点击时，假如有位置，那么显示出来。否则提示已经达到最大值数。
                    picDialog.dismiss();
                    picDialog.show();
                } else {
                    ToastUtil.show(FeedbackActivity.this,getString(R.string.tip_pic_limit),1500);
                }
                break;
            case R.id.back:
                // Hands result code 999 to the starting activity before closing.
                setResult(999);
                finish();
                break;
            case R.id.btn_submit:
                submitFeedback();
                break;

            case R.id.img_delete1://点击删除图标，让布局消失，同时空出对应的位置，并删除图片对应的路径和URL
                layout1.setVisibility(View.GONE);
                imgPic1.setImageBitmap(null);
                // Freeing slot 1 makes it the next target even if slot 2 or 3 is also free. After
                // that picture is placed, showPicture recomputes the slot.
                picSlot = 1;

                pic1Path = null;
                pic1Url = null;
                break;

            case R.id.img_delete2:
                layout2.setVisibility(View.GONE);
                imgPic2.setImageBitmap(null);
                picSlot = 2;

                pic2Path = null;
                pic2Url = null;
                break;

            case R.id.img_delete3:
                layout3.setVisibility(View.GONE);
                imgPic3.setImageBitmap(null);
                picSlot = 3;

                pic3Path = null;
                pic3Url = null;
                break;
            default:
                break;
        }
    }

    //从系统相册中选择图片 startActivityForResult,去到onActivityResult中就可获取图片
    public void openAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 0 marks an album pick in onActivityResult.
        startActivityForResult(getAlbum, 0);
    }


    /**
     * 打开相机，拍摄照片
     */
    public void openCamera() {
        // Request code 1 marks a camera capture. With no output URI, the camera returns only a
        // small thumbnail bitmap in the "data" extra, which onActivityResult reads.
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or capture usually returns a null intent, so this check comes before
        // the result code check.
        if(intent == null) {
            AppLog.logDebug(TAG, "pic is null");
            return;
        }
        if (resultCode != RESULT_OK )
            return;
        // Album branch: loads the full image through the content resolver and saves it again as a
        // compressed copy. picPath is only logged.
        if(requestCode == 0) {
            try {
                Uri uri = intent.getData();
                String picPath = UriUtils.getPath(this,uri);
                Bitmap outBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                saveBitmap(outBitmap,"DCIM");
                AppLog.logDebug(TAG,"picture path->" + picPath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(FeedbackActivity.this, "图片加载失败", 1500);
            }
        } else if(requestCode == 1) {
            try {
                Bundle extras = intent.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                // Both branches end in saveBitmap, which also displays and uploads the picture. If
                // the camera gave no "data" extra, the exception is only printed.
                saveBitmap(bitmap, "DCIM");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化从上一界面传入的问题类型和反馈编号
     */
    private void initIntentData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Needs at least two characters, because submitFeedback sends its first and second
        // characters as two separate fields.
        feedbackNum = intent.getStringExtra("num");
        if(!StringUtil.isEmpty(type)) {
            ttType1.setText(type);
        }
    }

    /**
     * 初始化输入框和图片
     */
    private void initEditAndPicSize() {
        etDescribe.addTextChangedListener(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and does
        // not build a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.shoot, options);
        picWidth = options.outWidth;
        picHeight = options.outHeight;
        AppLog.logDebug(TAG, "width:" +picWidth + "  height:" + picHeight);
    }

    private void showPicDialog() {
        picDialog = new Dialog(this, R.style.edit_AlertDialog_style);
        picDialog.setContentView(R.layout.dialog_choose_pic);
        picDialogWindow = picDialog.getWindow();
        shootView = picDialogWindow.findViewById(R.id.pop_shoot);
        cancelView = picDialogWindow.findViewById(R.id.pop_cancel);
        albumView = picDialogWindow.findViewById(R.id.pop_from_album);
        shootView.setOnClickListener(view -> checkCameraPermission());
        albumView.setOnClickListener(view -> {
            // Before Android 6.0, permissions are granted at install, so the album opens directly.
            // Otherwise a missing storage permission is requested with code 10, and the dialog
            // stays open until onRequestPermissionsResult handles it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                return;
            }
            openAlbum();
            picDialog.dismiss();
        });
        cancelView.setOnClickListener(view -> picDialog.dismiss());
    }

    /**
     * Writes the bitmap as a JPEG at quality 20, named by the current time in milliseconds inside
     * the given folder of external storage. It then passes the file to showPicture to display and
     * upload it. Returns the file URI, or null when opening or writing the file fails. For
     * example, path "DCIM" gives <external storage>/DCIM/<millis>.jpg.
     */
    private Uri saveBitmap(Bitmap bitmap, String path) {
        //拼接用户建立的文件夹
        File tmpDir = new File(Environment.getExternalStorageDirectory()+ "/" + path);
        if(!tmpDir.exists()) {//检查用户的文件夹是否存在，如果不存在则创建
            tmpDir.mkdir();
        }
        //新建拍摄的文件名，并在最后加上.jpg后缀
        File imgFile = new File(tmpDir.getAbsolutePath() + "/"+ System.currentTimeMillis() + ".jpg");
        // Set before the write, so the field holds the new path even when writing then fails.
        currentPicPath = imgFile.getAbsolutePath();
        try{
            //设定路径和要输出的流
            FileOutputStream fos = new FileOutputStream(imgFile);
            //调用compress方法，将bitmap进行压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);//图片质量

            AppLog.logDebug(TAG,"getFileOrFilesSize" + String.valueOf(FileSizeUtil.getFileSize(currentPicPath,2)));

            fos.flush();
            fos.close();

            //上传并显示保存好的图片
            showPicture(Uri.fromFile(imgFile), currentPicPath);
        } catch(FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }catch(IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(imgFile);
    }

    /**
     * 创建反馈提交成功后的提示框
     *
     */
    private void showTipDialog(String msg) {
        // Builds the dialog only on the first call. Later calls show the same dialog again, so the
        // text set from msg stays as it was on that first call.
        if(tipDialog == null) {
            tipDialog = new Dialog(this,R.style.edit_AlertDialog_style);
            tipDialog.setContentView(R.layout.dialog_single_btn);
            tipDialog.setCanceledOnTouchOutside(false);
            Window tipWindow = tipDialog.getWindow();
            // Together with the match-parent width, the 120 px padding on each side keeps the
            // content 120 px in from each screen edge.
            tipWindow.getDecorView().setPadding(120, 0, 120, 0);
            WindowManager.LayoutParams lp = tipWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            tipWindow.setAttributes(lp);
            tipWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            TextView ttContent = tipWindow.findViewById(R.id.tt_content);
            TextView ttConfirm = tipWindow.findViewById(R.id.tt_confirm);
            ttContent.setText(msg);
            tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                //重写dialog中的监听事件
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key closes the dialog and also finishes the activity. Returning
                    // false lets the dialog's default key handling run as well.
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                    return false;
                }
            });
            // Confirm finishes the activity, so the user leaves the feedback screen after a
            // successful submit.
            ttConfirm.setOnClickListener(v -> {
                finish();
               tipDialog.dismiss();
            });
        }
        tipDialog.dismiss();
        tipDialog.show();
    }

    /**
     * 提交反馈信息
     */
    private void submitFeedback() {
        //检查输入信息
        String stateCorrect = getString(R.string.login_correct);
        // Checks run in order and stop at the first failure, each with a toast. They reject an
        // empty description, a stored phone number that LoginValidator does not answer with the
        // login_correct string, an empty stored nickname, and emoji in the description.
        if(StringUtil.isEmpty(etDescribe.getText().toString().trim())) {
            ToastUtil.show(FeedbackActivity.this, "请填写反馈信息", 1500);
            return;
        }
        if(!stateCorrect.equals(LoginValidator.checkPhone(FeedbackActivity.this,UserPrefs.getPhoneNumber(FeedbackActivity.this).trim())))
        {
            ToastUtil.show(FeedbackActivity.this, "手机号码不正确", 1500);
            return;
        }
        if(StringUtil.isEmpty(UserPrefs.getNickName(FeedbackActivity.this).trim()))
        {
            ToastUtil.show(FeedbackActivity.this, "姓名不能为空", 1500);
            return;
        }
        if(EmojiFilter.getInstance().containsEmoji(etDescribe.getText().toString().trim())) {
            ToastUtil.show(FeedbackActivity.this, "请勿输入表情符号", 1500);
            return;
        }

        //拼接上传的图片URL，以逗号分隔
        StringBuffer pics = new StringBuffer();
        // Joins the non-empty URLs in slot order 1, 2, 3. A comma goes in only when something is
        // already there, so there are no leading or doubled commas. For example, only pic2Url "a"
        // and pic3Url "b" gives "a,b".
        if(!StringUtil.isEmpty(pic1Url)){
            pics.append(pic1Url);
            AppLog.logDebug(TAG,"追加图片1的URL");
        }
        if(!StringUtil.isEmpty(pic2Url)){
            if(0 != pics.length()) {
                pics.append(",");
                pics.append(pic2Url);
            } else {
                pics.append(pic2Url);
            }

            AppLog.logDebug(TAG,"追加图片2的URL");
        }
        if(!StringUtil.isEmpty(pic3Url)){
            if(0 != pics.length()) {
                pics.append(",");
                pics.append(pic3Url);
            } else {
                pics.append(pic3Url);
            }

            AppLog.logDebug(TAG,"追加图片3的URL");
        }

        AppLog.logDebug(TAG, "图片的URL：" + pics.toString());
        // Sends the first two characters of feedbackNum as two type fields, with the trimmed text,
        // phone number, picture list and nickname. The result comes back to submitHandler.
        FeedbackBusiness.submitFeedback(FeedbackActivity.this,new FeedbackReq(feedbackNum.substring(0,1),feedbackNum.substring(1,2),
                etDescribe.getText().toString().trim(), UserPrefs.getPhoneNumber(FeedbackActivity.this).trim(),pics.toString(),UserPrefs.getNickName(FeedbackActivity.this).trim()),submitHandler);
    }

    /**
     * 选择图片后，上传并显示图片
     */
    private void showPicture(Uri uri,String ppath) {

        // The upload starts before this method sets the slot's path field below, and uploadHandler
        // matches replies against that field.
        AvatarUploadBusiness.uploadAvatar(FeedbackActivity.this, ppath, uploadHandler, false);
        // Any picSlot other than 3 or 2 fills slot 1.
        if(picSlot == 3) {
            layout3.setVisibility(View.VISIBLE);
            // Slot 3 gets its image twice: set directly here, then replaced when the Glide load
            // finishes.
            imgPic3.setImageURI(uri);

            Glide.with(FeedbackActivity.this).load(uri).into(imgPic3);

            pic3Path = ppath;
        } else if(picSlot == 2) {
            layout2.setVisibility(View.VISIBLE);
            Glide.with(FeedbackActivity.this).load(uri).into(imgPic2);
            pic2Path = ppath;
        } else {
            layout1.setVisibility(View.VISIBLE);
            Glide.with(FeedbackActivity.this).load(uri).into(imgPic1);
            pic1Path = ppath;
        }
        // The next picture goes to the highest free slot; 0 when all three are taken.
        picSlot = pic3Path == null ? 3 : pic2Path == null ? 2 : pic1Path == null ? 1 : 0;
    }

    /**
     * 检查照片权限
     */
    private void checkCameraPermission() {
        // Runtime checks apply only from Android 6.0 on. A missing camera or storage permission
        // goes into a single request under code 9, and the camera opens only when nothing is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> listPermissionsNeeded = null;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded = new ArrayList<>();
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (listPermissionsNeeded == null) {
                    listPermissionsNeeded = new ArrayList<>();
                }
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (listPermissionsNeeded != null) {
                String[] array = new String[listPermissionsNeeded.size()];
                listPermissionsNeeded.toArray(array);
                requestPermissions(array, 9);
            } else {
                openCamera();
                picDialog.dismiss();
            }
        } else {
            openCamera();
            picDialog.dismiss();
        }
    }

    /*
     * 检验权限，得到权限后处理
     */
    private void onCameraPermissionResult(int requestCode, int[] grantResults) {
        // Any denied entry shows the camera error toast and leaves the chooser open. An empty
        // result array passes the loop, so the camera opens in that case.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                return;
            }
        }
        openCamera();
        picDialog.dismiss();

    }

    /**
     * 供textChanged调用显示多少字符
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the full text length after each edit over 200. For example, 37 characters shows
        // "37/200字".
        ttNum.setText(s.length() + "/200字");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

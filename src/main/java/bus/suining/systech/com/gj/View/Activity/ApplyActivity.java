/*
 * Collects a lost-item report and submits it: the user's name and phone are filled in at creation,
 * and taps go through onClick to the line search screen, a date picker, an item-type wheel and a
 * photo chooser. A photo from the camera or album is written as a JPEG under external storage,
 * previewed and uploaded. The server URL comes back through uploadHandler into itemPicUrl, but
 * only if it matches the current photoPath. Submit validates the form, builds an ApplyReq and
 * passes orderHandler to ApplyBusiness.submitApply. On success that handler opens a dialog whose
 * button closes the screen.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.a.line.FeedbackCodes;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.EmojiFilter;
import bus.suining.systech.com.gj.util.FileSizeUtil;
import bus.suining.systech.com.gj.util.GoodsTypeUtil;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.UriUtils;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.ApplyBusiness;
import bus.suining.systech.com.gj.business.AvatarUploadBusiness;
import bus.suining.systech.com.gj.callback.BusLineCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.suining.bus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the TextWatcher for the details field so it can keep the character counter current; its
 * BusLineCallback methods have empty bodies.
 */
public class ApplyActivity extends BaseAcitivty implements TextWatcher,BusLineCallback {


    @BindView(R.id.text_name)
    TextView ttName;
    @BindView(R.id.text_phone)
    TextView ttPhone;
    @BindView(R.id.text_station)
    TextView ttStation;
    @BindView(R.id.text_date)
    TextView ttData;
    @BindView(R.id.tt_type)
    TextView ttType;
    @BindView(R.id.tt_num)
    TextView ttNum;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_delete)
    ImageView imgDel;
    //拍摄图片相关
    private Dialog photoDialog;
    private Window photoDialogWindow;
    private TextView tvPopShoot;
    private TextView tvPopFromAlbum;
    private TextView tvPopCancel;

    //年月日时间选择相关
    private Dialog timePickerDialog;
    private com.bigkoo.pickerview.view.TimePickerView pickerView;

    //遗失物品类型相关
    private Dialog typeDialog;
    private TextView tvTypeCancel;
    private TextView tvTypeConfirm;

    //提交成功提示框
    private Dialog successDialog;

    private static String TAG = "ApplyActivity";
    /**
     * Type currently under the wheel in the type dialog; it is copied into ttType only when the
     * user confirms.
     */
    private String lostType = "";

    /**
     * Server URL of the uploaded photo, where empty means no photo. It is set only when an upload
     * result matches the current photoPath, and the delete icon or a failed upload clears it.
     */
    private String itemPicUrl = "";
    /**
     * Read once in initUserInfo and reused for every submission.
     */
    private String phone;
    private String userName;
    /**
     * Loaded once per class; the type wheel's positions index straight into this list.
     */
    private static final List<String> LOST_TYPES = FeedbackCodes.getCategories();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initUserInfo, which writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
        initUserInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }


    @SuppressLint("HandlerLeak")
    private Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 0) {
                String orderNo = msg.getData().getString("orderNO");//获得订单号
                showSuccessDialog(orderNo);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if(what == 0){//上传成功
                String filePath = msg.getData().getString("fileUrl");
                AppLog.logDebug(TAG,"上传图片成功");
                // The echoed "path" must equal the current photoPath, so a late result for a
                // replaced photo is ignored. For example, if photo A is still uploading when photo
                // B is saved, photoPath now names B and A's URL is not kept.
                if(!StringUtil.isEmpty(filePath) && msg.getData().getString("path").equals(photoPath)) {
                    itemPicUrl = filePath;
                }
            }else{
                AppLog.logError(TAG,"上传图片失败");
                imageFailHandler.sendEmptyMessage(0);
            }
        }
    };

    @SuppressLint("HandlerLeak")
     Handler imageFailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early once the activity is destroyed, since the views and Glide target would
            // belong to a dead screen.
            if (isDestroyed()) return;
            ToastUtil.show(ApplyActivity.this , "图片上传失败" , 2000);
            itemPicUrl = "";
            imgDel.setVisibility(View.INVISIBLE);
            imgDel.setClickable(false);
            imgPhoto.setImageResource(R.drawable.shoot);
            Glide.with(ApplyActivity.this).load(R.drawable.shoot).into(imgPhoto);
        }
    };


    /**
     * Routes every tap; request code 13 for line search is matched in onActivityResult together
     * with result code 9.
     */
    @OnClick({R.id.back,R.id.rl_station,R.id.rl_lost_time,R.id.rl_type,R.id.img_photo,R.id.img_delete,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_station:
                Intent intent = new Intent(ApplyActivity.this, LineSearchActivity.class);
                startActivityForResult(intent, 13);
                break;
            case R.id.rl_lost_time:
                showTimePicker();
                break;
            case R.id.rl_type:
                showTypeDialog();
                break;
            case R.id.img_photo:    //上传照片
                showPhotoDialog();
                break;
            case R.id.img_delete:   //删除照片
                // Clearing itemPicUrl means the next submit sends no photo, even if an upload for
                // the removed picture is still running and later fails.
                itemPicUrl = "";
                imgPhoto.setImageResource(R.drawable.shoot);
                Glide.with(ApplyActivity.this).load(R.drawable.shoot).into(imgPhoto);
                imgDel.setVisibility(View.INVISIBLE);
                imgDel.setClickable(false);
                break;
            case R.id.btn_submit:   //提交
                // A tap that ClickDebounce reports as a fast repeat is dropped, so a double tap
                // does not send two reports.
                if(ClickDebounce.isFastClick()){
                    return;
                }
                if (validateInput()) {
                    final IdInfo idInfo = UserPrefs.getIdInfo(this);
                    // userIdcard is null when no IdInfo is stored; then an empty id card is sent,
                    // and the two branches differ only in that first argument.
                    final String userIdcard = idInfo == null ? null : idInfo.getUserIdcard();
                    ApplyReq body ;
                    if(userIdcard==null){
                        // The type label is mapped to a code by GoodsTypeUtil, the details are
                        // trimmed, and itemPicUrl may be empty when no photo was uploaded.
                        body= new ApplyReq("", phone, userName, ttStation.getText().toString(), ttData.getText().toString(),etInfo.getText().toString().trim() ,GoodsTypeUtil.toGoodsTypeCode(ttType.getText().toString()));
                        body.setItemPicUrl(itemPicUrl);
                        Gson gson = new Gson();
                        AppLog.logDebug(TAG,"body:"+gson.toJson(body));
                        ApplyBusiness.submitApply(ApplyActivity.this, body, orderHandler);
                    }else{
                        body= new ApplyReq(userIdcard, phone, userName, ttStation.getText().toString(), ttData.getText().toString(),etInfo.getText().toString().trim() ,GoodsTypeUtil.toGoodsTypeCode(ttType.getText().toString()));
                        body.setItemPicUrl(itemPicUrl);
                        Gson gson = new Gson();
                        AppLog.logDebug(TAG,"body:"+gson.toJson(body));
                        ApplyBusiness.submitApply(ApplyActivity.this, body, orderHandler);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交之前校验数据
     *
     * @return 是否验证通过
     */
    private boolean validateInput() {
        // Each picker's TextView still shows the "请选择" placeholder until a value is chosen. Checks
        // run in form order, and the first failure shows its toast and stops.
        if ("请选择".equals(ttStation.getText().toString()))  { //遗失线路
            ToastUtil.show(ApplyActivity.this, "请选择遗失线路", 1500);
            return false;
        }
        if ("请选择".equals(ttData.getText().toString())) {     //遗失日期
            ToastUtil.show(ApplyActivity.this, "请选择遗失日期", 1500);
            return false;
        }
        if ("请选择".equals(ttType.getText().toString())) {     //遗失物品类型
            ToastUtil.show(ApplyActivity.this, "请选择物品类型", 1500);
            return false;
        }
        if (StringUtil.isEmpty(etInfo.getText().toString())) {  //物品详情
            ToastUtil.show(ApplyActivity.this, "请输入遗失物品详情" , 1500);
            return false;
        }
        // The emoji test uses the trimmed text, matching what is sent in the request.
        if (EmojiFilter.getInstance().containsEmoji(etInfo.getText().toString().trim())) {  // Emoji
            ToastUtil.show(ApplyActivity.this, "请勿输入表情符号" , 1500);
            return false;
        }
        return true;
    }

    //字数统计
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 500; for example, 37 characters show as "37/500字". The
        // limit itself is not enforced here.
        String str = s.length() + "/500字";
        ttNum.setText(str);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //展示遗失事宜选择弹出框
    private void showTypeDialog() {
        // Built once and reused, so later calls reopen it with the wheel at its last position and
        // lostType still holding the last scrolled choice.
        if(typeDialog == null) {
            typeDialog = new Dialog(ApplyActivity.this, R.style.edit_AlertDialog_style);
            typeDialog.setContentView(R.layout.dialog_lost_type);

            Window dialogWindow = typeDialog.getWindow();
            tvTypeCancel = (TextView)dialogWindow.findViewById(R.id.tt_cancel);
            tvTypeConfirm = (TextView) dialogWindow.findViewById(R.id.tt_confirm);

            tvTypeCancel.setOnClickListener(v -> {
                typeDialog.dismiss();
            });
            // Cancel leaves ttType unchanged; only confirm copies the wheel's choice into it.
            tvTypeConfirm.setOnClickListener(v -> {
                ttType.setText(lostType);
                typeDialog.dismiss();
            });

            // Removes the decor padding and stretches the window to full screen width at the
            // bottom, so it shows as a bottom sheet.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            //noinspection ConstantConditions
            dialogWindow.getDecorView()
                    .setMinimumWidth(
                            this.getResources()
                                    .getDisplayMetrics().widthPixels);
            WheelView wheelView = dialogWindow.findViewById(R.id.wv_type);
            wheelView.setCyclic(false); //不循环滚动
            wheelView.setCurrentItem(0);
            // Seeded to the first category, matching setCurrentItem(0), so confirming without
            // scrolling still writes a valid type.
            lostType = LOST_TYPES.get(0);
            wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(LOST_TYPES));
            wheelView.setOnItemSelectedListener(index -> {
                lostType =LOST_TYPES.get(index);
            });
        }

        typeDialog.dismiss();
        typeDialog.show();
    }

    //展示时间选择器
    private void showTimePicker() {

        // A new picker is built on every call, unlike the other dialogs. The callback accepts only
        // dates before the current moment and otherwise shows a toast, leaving ttData unchanged.
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if(date.before(new Date())){
                String time = DateUtil.formatDate(date);
                ttData.setText(time);
            }else{
                ToastUtil.show(ApplyActivity.this, "请选择正确的日期", 2000);
            }
        });
        builder.setCancelColor(Color.parseColor("#848484"));
        builder.setSubmitColor(Color.parseColor("#848484"));
        builder.setTitleColor(Color.parseColor("#DD000000"));
        // A null start with the current Calendar as end caps the wheels at today, so future dates
        // cannot be scrolled to.
        builder.setRangDate(null, Calendar.getInstance());

        builder.isDialog(true);
        pickerView = builder.build();
        timePickerDialog = pickerView.getDialog();
        if(timePickerDialog != null) {
            // The picker content is laid out full width at the bottom, with a light dim behind it
            // and the slide animation.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            pickerView.setTitleText("遗失日期");
            Window window = timePickerDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        timePickerDialog.dismiss();
        timePickerDialog.show();
    }

    //展示选择照片dialog
    private void showPhotoDialog() {
        // Built once and reused. Each option closes the dialog only after its intent is launched;
        // while a permission is being asked for, it stays open and onRequestPermissionsResult
        // closes it.
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            photoDialog.setContentView(R.layout.dialog_choose_pic);
            photoDialogWindow = photoDialog.getWindow();
            tvPopShoot = photoDialogWindow.findViewById(R.id.pop_shoot);
            tvPopCancel = photoDialogWindow.findViewById(R.id.pop_cancel);
            tvPopFromAlbum = photoDialogWindow.findViewById(R.id.pop_from_album);
            tvPopShoot.setOnClickListener(view -> {
                checkCameraPermission();
            });
            tvPopFromAlbum.setOnClickListener(view -> {
                // The picked picture is saved to external storage as well, so storage is asked for
                // first, under request code 10.
                if (Build.VERSION.SDK_INT >= 23
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                    return;
                }
                openAlbum();
                photoDialog.dismiss();
            });
            tvPopCancel.setOnClickListener(view -> {
                photoDialog.dismiss();
            });
        }
        photoDialog.show();
    }

    //展示提交成功提示框
    private void showSuccessDialog(String orderNo) {
        // Not cancelable, so only the got-it button closes it, and that button also finishes the
        // activity. The order number and customer service phone are put into the text when the
        // dialog is built.
        if (successDialog == null) {
            successDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            successDialog.setContentView(R.layout.dialog_apply_success);
            successDialog.setCancelable(false);

            Window sdWindow = successDialog.getWindow();
            final TextView contentText = sdWindow.findViewById(R.id.tt_content);
            final TextView goItText = sdWindow.findViewById(R.id.tt_got_it);
            contentText.setText(Html.fromHtml("<font color='#333333'>乘客您好，您的订单已经成功提交，单号：</font>"
                    + "<font color='#3284DD'>" + orderNo + "</font>"
                    + "<font color='#333333'>,我们将会尽快帮您寻找物品，于48小时内给您答复，请您耐心等待，您也可以通过“寻单进度查询”进行查询，如有疑问，请拨打：</font>"
                    + "<font color='#3284DD'>" + HomePrefs.getCustomerServicePhone(this) + "</font>"
            ));

            goItText.setOnClickListener(v -> {
                successDialog.dismiss();
                this.finish();
            });
        }
        successDialog.dismiss();
        successDialog.show();
    }
    /**
     * Request code 0; the chosen image is handled in onActivityResult.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    /**
     * Request code 1; no output file is given, so the camera returns its bitmap in the "data"
     * extra handled in onActivityResult.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    //保存拍摄图片到指定文件
    private String photoPath;
    /**
     * Writes the bitmap to external storage under targetDir as a file named by the current
     * milliseconds plus ".jpg", then previews and uploads it. It returns the file Uri, or null
     * when opening or writing the file fails.
     */
    private Uri savePhotoToFile(Bitmap photoBmp,String targetDir) {
        File targetFile = new File(Environment.getExternalStorageDirectory() + "/" + targetDir);
        // 如果文件夹不存在，新建一个
        if (!targetFile.exists()) {
            // mkdir creates only this single level under the storage root.
            targetFile.mkdir();
        }
        // 新建文件
        File photoFile = new File(targetFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        // Recorded before writing, so any upload started for this file is checked against this
        // path.
        photoPath = photoFile.getAbsolutePath();
        try {
            FileOutputStream fout = new FileOutputStream(photoFile);
            // Quality 20 trades image detail for a smaller upload; album picks are re-encoded this
            // way too, so the uploaded file is always this compressed copy.
            photoBmp.compress(Bitmap.CompressFormat.JPEG, 20, fout);

            AppLog.logDebug(TAG, "getFileOrFilesSize" + String.valueOf(FileSizeUtil.getFileSize(photoPath, 2)));

            fout.flush();
            fout.close();

            showPhotoPreview(Uri.fromFile(photoFile),photoPath);
            return Uri.fromFile(photoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 预览图片并上传
    private void showPhotoPreview(Uri imageUri,String path) {
        // Shows the image and enables the delete icon before the upload starts; itemPicUrl keeps
        // its earlier value until uploadHandler reports a result.
        imgPhoto.setImageURI(imageUri);
        Glide.with(this).load(imageUri).into(imgPhoto);
        imgDel.setVisibility(View.VISIBLE);
        imgDel.setClickable(true);
        AvatarUploadBusiness.uploadAvatar(
                this,path,  uploadHandler,
                false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The line-search result is read before the null check on data, since it comes from a
        // different request code.
        super.onActivityResult(requestCode, resultCode, data);

        //回显遗失线路名称
        if(13 == requestCode && resultCode == 9){
            ttStation.setText(data.getStringExtra("lineName"));
        }

        if (data == null) {
            AppLog.logDebug(TAG, "pic is null");
        } else {
            // Album and camera results are handled only with RESULT_OK and a non-null intent, so a
            // cancelled pick leaves the current photo in place.
            if (resultCode == RESULT_OK && requestCode == 0) {
                //相册获取图片
                try {
                    Uri originalUri = data.getData();
                    // picturePath is only logged; the bitmap is loaded through the content
                    // resolver and saved again into "DCIM".
                    String picturePath = UriUtils.getPath(this, originalUri);
                    Bitmap bitmap =
                            MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    originalUri);
                    savePhotoToFile(bitmap,"DCIM");
                    AppLog.logDebug(TAG, "picture path->" + picturePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == RESULT_OK && requestCode == 1) {
                // 相机直接返回图片
                try {
                    // The camera's bitmap from the extras is saved under "DCIM" like an album
                    // pick.
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    savePhotoToFile(bitmap,"DCIM");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * On API 23 and up, missing camera and storage permissions are gathered into one request with
     * code 9. It then returns, and onRequestPermissionsResult opens the camera later. Below API 23
     * permissions are granted at install, so the camera opens at once.
     */
    private void checkCameraPermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = null;

            // 判断是否具有调用系统相机的权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
            }
            // 判断是否具有写入文件的权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissionList == null) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissionList != null) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                requestPermissions(permissions, 9);
                return;
            }
        }
        openCamera();
        photoDialog.dismiss();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // Code 9 needs every requested permission granted; the first denial shows the
                // camera error toast and ends the loop.
                boolean grantResultOK = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        grantResultOK = false;
                        Toast.makeText(this, R.string.error_camera, Toast.LENGTH_LONG).show();
                        break;
                    }

                }
                if (grantResultOK) {
                    openCamera();
                    if(photoDialog!=null){
                        photoDialog.dismiss();
                    }

                }
                break;
            case 10:
                // Code 10 asks for a single permission, so only the first result is checked; an
                // empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                    if(photoDialog!=null){
                        photoDialog.dismiss();
                    }
                } else {
                    Toast.makeText(this, "未获得存储权限，无法选择图片", Toast.LENGTH_LONG).show();
                }
                break;

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    private void initUserInfo() {
        phone = UserPrefs.getPhoneNumber(this);

        try {
            // Any exception here, including a missing IdInfo, falls back to an empty name instead
            // of stopping the screen.
            userName = UserPrefs.getIdInfo(this).getUserName();
        } catch (Exception e) {
            userName = "";
            AppLog.logError(TAG, "在获取用户姓名时出错"+e.toString());
        }
        ttName.setText(userName);
        ttPhone.setText(phone);
        // Registered after the fields are filled, so the counter starts tracking from the user's
        // first edit.
        etInfo.addTextChangedListener(this);
    }

    @Override
    public void onBusLines(List<BusLineResp> lines) {

    }

    @Override
    public void onError(String error) {

    }
}

/*
 * A form for applying for a custom bus service. It gathers a title, contact, phone number, start
 * and end times, start and end places, passenger count, purpose and remark, plus the chosen bus
 * type. On creation it asks for a one-shot AMap location fix, so that a place shown as "my
 * location" can be sent with device coordinates. It also loads the bus types over Retrofit and
 * builds a ViewPager of type pages with a tab indicator. Places come back from
 * RouteSearchActivity, times come from a picker dialog, and submitApply validates the fields
 * before handing a CustomBusReq to CustomBusBusiness. That object reports back through the
 * SimpleCallback methods onError2 and onComplete.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.suining.systech.com.gj.Model.Bean.Response.BusTypeResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.View.Adapter.ViewPagerAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.suining.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.NavigatorAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.IndicatorPagerBinder;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.DensityUtils;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.EmojiFilter;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.NetworkUtil;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.business.CustomBusBusiness;
import bus.suining.systech.com.gj.api.BusTypeService;
import bus.suining.systech.com.gj.callback.SimpleCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.suining.bus.R;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import rx.Observable;
import rx.Subscriber;

/**
 * Implements SimpleCallback so CustomBusBusiness can report the submission result to this screen,
 * and TextWatcher so edits to the remark field update the character counter.
 */
public class CustomBusApplyActivity extends BaseAcitivty implements SimpleCallback,TextWatcher{
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tt_start_time)
    TextView ttStartTime;
    @BindView(R.id.tt_end_time)
    TextView ttEndTime;
    @BindView(R.id.tt_start)
    TextView ttStart;
    @BindView(R.id.tt_end)
    TextView ttEnd;
    /**
     * Passenger count; submitApply checks only that its trimmed text is non-empty, then passes it
     * through Integer.parseInt.
     */
    @BindView(R.id.et_member)
    EditText etMenber;
    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Counter label that onTextChanged rewrites with the remark length.
     */
    @BindView(R.id.tt_num)
    TextView ttNum;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    /**
     * Whole bus type area; showBusTypes hides it when the type list is null or empty.
     */
    @BindView(R.id.ll_bus_type)
    LinearLayout llBusType;
    @BindView(R.id.indicator_bus_type)
    MagicIndicator indicator;
    @BindView(R.id.pager_bus_type)
    ViewPager pager;
    /**
     * Both picker fields are replaced on every showTimePicker call, so they always refer to the
     * most recently opened picker.
     */
    private TimePickerView timePickerView;
    private Dialog timePickerDialog;

    /**
     * Set only by the picker callback, which keeps startTime strictly before endTime whenever both
     * are set; submitApply formats these values, not the label text.
     */
    private Date startTime;//开始时间
    private Date endTime;//结束时间
    /**
     * Built on the first showSuccessDialog call and reused afterwards.
     */
    private Dialog successDialog;//提交成功的弹窗
    private CustomBusBusiness busPresenter;
    /**
     * Filled in the same order as busTypes, so a tab index, a page index and an index into
     * busTypes all refer to the same type.
     */
    private List<String> typeNames = new ArrayList<>();//类型名称集合
    private List<BusTypeResp> busTypes = new ArrayList<>();//班车类型实体集合
    private List<View> pageViews = new ArrayList<>();//要显示的内容
    private ViewPagerAdapter busTypePagerAdapter;
    /**
     * Set by the tab title click handler; submitApply sends the type id of busTypes at this index,
     * which starts at the first type.
     */
    private int selectedTypeIndex = 0;

    /**
     * Filled from the LatLonPoint of the place picked for the start; stays 0.0, or keeps its
     * earlier value, when the picked item has no point.
     */
    private double startLat = 0.0;//起点纬度
    private double startLng = 0.0;//起点经度

    private double endLat = 0.0;//结束纬度
    private double endLng = 0.0;//结束经度

    /**
     * Written by every successful location callback; submitApply uses these instead of the picked
     * coordinates when a place label equals R.string.my_location.
     */
    private double myLat = 0.0;//我的位置纬度
    private double myLng = 0.0;//我的位置经度
    private String myLocationName = "";//当前位置描述

    //高德地图相关
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Holds the listener while the permission request is open; onRequestPermissionsResult hands it
     * to startLocation only if every requested permission is granted.
     */
    private AMapLocationListener pendingLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bus_apply);
        // Binding must come before initViews, because initViews and the bus type callbacks use the
        // bound views.
        ButterKnife.bind(this);
        registerActivity(this);
        // The listener ignores a null fix or one with a nonzero error code, so the previous
        // my-location values stay in place.
        requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation == null || amapLocation.getErrorCode() != 0) {
                    return;
                }
                myLat = amapLocation.getLatitude();
                myLng = amapLocation.getLongitude();
                myLocationName = amapLocation.getPoiName();
                AppLog.logDebug("CustomBusActivity", "地址：" + amapLocation.getPoiName());
            }
        });
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and releasing the client ends any fix still in progress, so no callback writes
        // fields after the screen is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // Pairs with registerActivity in onCreate.
        unregisterActivity(this);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Registers this activity as the TextWatcher, which drives the counter in onTextChanged.
        etInfo.addTextChangedListener(this);
        loadBusTypes();
    }

    /**
     * 获取班车类型列表
     */
    private void loadBusTypes() {
        BusTypeService service = RetrofitClient.createService(BusTypeService.class);
        // The request carries the user headers from HeaderParams; showLoading is called before the
        // request, and both onNext and onError dismiss it.
        Observable<CommonResp<List<BusTypeResp>>> apiCall = service.queryBusTypes(HeaderParams.getUserHeaders(this));
        showLoading();
        RetrofitClient.request(apiCall, new Subscriber<CommonResp<List<BusTypeResp>>>() {
            @Override
            public void onNext(CommonResp<List<BusTypeResp>> response) {
                dismissLoading();
                // A null response only shows a toast; showBusTypes is not called, so the bus type
                // area keeps its current visibility.
                if (response == null) {
                    ToastUtil.show(CustomBusApplyActivity.this, "接口返回异常", 1);
                    return;
                }
                // Passes the data list on unchecked; showBusTypes hides the area when that list is
                // null.
                showBusTypes(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Any failure hides the type area. The toast then tells a missing network apart
                // from other errors by checking NetworkUtil.
                showBusTypes(null);
                if (!NetworkUtil.isNetworkAvailable(CustomBusApplyActivity.this)) {
                    ToastUtil.show(CustomBusApplyActivity.this, "网络环境异常", 1);
                } else {
                    ToastUtil.show(CustomBusApplyActivity.this, "获取车辆类型失败", 1);
                }
                e.printStackTrace();
            }

            // All handling happens in onNext and onError, so nothing is left to do on completion.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 显示不同的班车类型
     */
    private void showBusTypes(List<BusTypeResp> busTypeResps) {
        // A null list hides the area silently, while an empty list hides it and also shows a toast
        // saying there are no bus types.
        if (busTypeResps == null) {
            llBusType.setVisibility(View.GONE);//没有班车类型就隐藏整个区域
            return;
        }
        if (busTypeResps.size() < 1) {
            llBusType.setVisibility(View.GONE);//没有班车类型就隐藏整个区域
            ToastUtil.show(CustomBusApplyActivity.this, "暂无车辆类型", 1);
            return;
        }
        llBusType.setVisibility(View.VISIBLE);
        // busTypes is replaced with the new list, so submitApply indexes into the latest response.
        busTypes.clear();
        busTypes.addAll(busTypeResps);
        AppLog.logInfo("CustomBusActivity", "车辆类型数量：" + busTypeResps.size() + "   " + DataCache.getInstance().toJson(busTypeResps));
        for (BusTypeResp busType : busTypeResps) {
            typeNames.add(busType.getTypeName());
        }
        // Pages are built and the pager adapter is set before the indicator is created and bound
        // to the pager.
        initBusTypePages(busTypeResps);
        initIndicator();
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows typeNames, so there is one title for each loaded type, or
                // zero when the list is null.
                return typeNames == null ? 0 : typeNames.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                // The line width is given in dp and converted to pixels for the current screen
                // density.
                indicator.setLineWidth(DensityUtils.dp2px(context, 80.0));
                indicator.setColors(Color.parseColor("#FF499FF7"));
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // The index argument picks both the title text and, on click, the pager page and
                // selectedTypeIndex.
                titleView.setText(typeNames.get(index));
                titleView.setTextSize(15);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FF499FF7"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                        selectedTypeIndex = index;
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        IndicatorPagerBinder.bind(indicator, pager);
    }

    /**
     * 初始化车辆类型的View
     */
    private void initBusTypePages(List<BusTypeResp> busTypeResps) {
        // One page is inflated for each bus type, in list order, so page positions match busTypes
        // indexes.
        for (final BusTypeResp busType : busTypeResps) {
            View pageView = LayoutInflater.from(this).inflate(R.layout.pager_bus_type, null);
            pageViews.add(pageView);
            TextView tt_name = pageView.findViewById(R.id.tt_bus_name);
            TextView tt_capacity = pageView.findViewById(R.id.tt_bus_capacity);
            ImageView imgBus = pageView.findViewById(R.id.img_bus);
            // Glide loads the logo URL into the page image asynchronously.
            Glide.with(this).load(busType.getLogoPicUrl()).into(imgBus);
            tt_name.setText(getString(R.string.bus_name, busType.getTypeName()));
            tt_capacity.setText(getString(R.string.bus_capacity, busType.getCapacity()));
            pageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomBusApplyActivity.this,BusInfoActivity.class);
                    // The clicked type object is sent under the key "busType" for BusInfoActivity
                    // to read.
                    intent.putExtra("busType",busType);
                    startActivity(intent);
                }
            });
        }
        // The adapter is built over the shared pageViews list.
        busTypePagerAdapter = new ViewPagerAdapter(pageViews);
        pager.setAdapter(busTypePagerAdapter);
    }

    /**
     * 显示提交结果的Dialog，关闭后退出页面
     */
    private void showSuccessDialog(String tip){
        // The dialog's window, text and listeners are set up only on this first build, including
        // the content text from tip.
        if (successDialog == null){
            successDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            successDialog.setContentView(R.layout.dialog_single_btn);
            // Touching outside does not close the dialog; only the back key or the confirm button
            // closes it, and both also finish the activity.
            successDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = successDialog.getWindow();
            // Left and right padding of 120 pixels inside a MATCH_PARENT window leaves a margin
            // around the dialog content.
            dialogWindow.getDecorView().setPadding(120, 0, 120, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialogWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

            TextView tt_content = (TextView) dialogWindow.findViewById(R.id.tt_content);
            TextView tt_confirm = (TextView) dialogWindow.findViewById(R.id.tt_confirm);
            tt_content.setText(tip);
            successDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // On back the dialog is dismissed and the activity finished; returning false
                    // leaves the event unconsumed, so default key handling still runs.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                    return false;
                }
            });
            tt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    successDialog.dismiss();
                }
            });
        }
        // Dismissing before showing means a repeated call shows a single instance rather than
        // failing on an already-visible dialog.
        successDialog.dismiss();
        successDialog.show();
    }

    /**
     * 显示时间选择器
     * @param start true为选择开始时间，false为选择结束时间
     */
    private void showTimePicker(final boolean start){
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(CustomBusApplyActivity.this, (date, v) -> {//选中事件回调
            // Seconds are cleared to match the minute-level picker and display before the
            // comparison. For example, with the end at 10:30, picking a start of 10:30 or 11:00 is
            // rejected, and the previous start and its label stay unchanged.
            date.setSeconds(0);
            if (start){
                if (endTime != null && (date.after(endTime) || date.compareTo(endTime) == 0)){
                    ToastUtil.show(CustomBusApplyActivity.this,"开始时间不能大于或等于结束时间",2000);
                    return;
                }
                startTime = date;
                ttStartTime.setText(DateUtil.formatDateTimeMinutes(date));
            }else {
                // A rejected end time likewise leaves endTime and its label untouched; the check
                // is skipped while the other bound is still unset.
                if (startTime != null && (date.before(startTime) || date.compareTo(startTime) == 0)){
                    ToastUtil.show(CustomBusApplyActivity.this,"结束时间不能小于或等于开始时间",2000);
                    return;
                }
                endTime = date;
                ttEndTime.setText(DateUtil.formatDateTimeMinutes(date));
            }
        });
        pickerBuilder.setCancelColor(Color.parseColor("#848484"));
        pickerBuilder.setSubmitColor(Color.parseColor("#848484"));
        pickerBuilder.setTitleColor(Color.parseColor("#DD000000"));
        // Flags in order for year, month, day, hour, minute and second, so only the seconds column
        // is hidden.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});// 显示年月日时分，不显示秒
        // Dialog mode is what makes getDialog return a dialog for the layout and window changes
        // below.
        pickerBuilder.isDialog(true);

        timePickerView = pickerBuilder.build();
        timePickerDialog = timePickerView.getDialog();

        if (timePickerDialog != null){
            // Resets the picker container to full width at the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            if (start){
                timePickerView.setTitleText("开始时间");
            }else {
                timePickerView.setTitleText("结束日期");
            }

            Window dialogWindow = timePickerDialog.getWindow();
            if (dialogWindow != null){
                // The slide animation, bottom gravity and light dim are applied only when the
                // dialog has a window.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置灰度
            }
        }
        timePickerDialog.show();
    }

    /**
     * 提交申请
     */
    private void submitApply(){
        // All values are trimmed first, so a field that holds only spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        String contacts = etContacts.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String startTimeStr = ttStartTime.getText().toString().trim();
        String endTimeStr = ttEndTime.getText().toString().trim();
        String start = ttStart.getText().toString().trim();
        String end = ttEnd.getText().toString().trim();
        String menber = etMenber.getText().toString().trim();
        String purpose = etPurpose.getText().toString().trim();
        String info = etInfo.getText().toString().trim();

        // Checks run in a fixed order; the first failure shows its toast and returns, and nothing
        // is sent.
        if (StringUtil.isEmpty(title)){
            ToastUtil.show(this,"请输入定制标题",2000);
            return;
        }
        if (StringUtil.isEmpty(contacts)){
            ToastUtil.show(this,"请输入联系人",2000);
            return;
        }
        if (StringUtil.isEmpty(tel)){
            ToastUtil.show(this,"请输入联系电话",2000);
            return;
        }
        // checkPhone returns a message string. It equals R.string.login_correct for a valid
        // number; otherwise that message is shown as the error.
        if (!getString(R.string.login_correct).equals(LoginValidator.checkPhone(this,tel))){
            ToastUtil.show(this,LoginValidator.checkPhone(this,tel),2000);
            return;
        }
        // Place and time labels show hint strings until the user picks a value, so a label equal
        // to its hint counts as empty.
        if (StringUtil.isEmpty(start) || getString(R.string.custom_hint_start).equals(start)){
            ToastUtil.show(this,"请输起始地",2000);
            return;
        }
        if (StringUtil.isEmpty(end) || getString(R.string.custom_hint_end).equals(end)){
            ToastUtil.show(this,"请输入目的地",2000);
            return;
        }
        if (StringUtil.isEmpty(startTimeStr) || getString(R.string.custom_hint_time_s).equals(startTimeStr)){
            ToastUtil.show(this,"请选择开始日期",2000);
            return;
        }
        if (StringUtil.isEmpty(endTimeStr) || getString(R.string.custom_hint_time_e).equals(endTimeStr)){
            ToastUtil.show(this,"请选择结束日期",2000);
            return;
        }
        if (StringUtil.isEmpty(menber)){
            ToastUtil.show(this,"请输入人数",2000);
            return;
        }
        if (StringUtil.isEmpty(purpose)){
            ToastUtil.show(this,"请输入用途",2000);
            return;
        }
        // Six text fields are checked for emoji; the phone number and passenger count are not part
        // of this check.
        if (EmojiFilter.getInstance().containsEmoji(info) || EmojiFilter.getInstance().containsEmoji(title) || EmojiFilter.getInstance().containsEmoji(contacts) || EmojiFilter.getInstance().containsEmoji(start) || EmojiFilter.getInstance().containsEmoji(end) ||
                EmojiFilter.getInstance().containsEmoji(purpose)) {
            ToastUtil.show(this, "请勿输入表情符号", 2000);
            return;
        }

        CustomBusReq request = new CustomBusReq();
        request.setCustomTitle(title);
        request.setUserName(contacts);
        request.setUserPhone(tel);
        // Times are formatted from the Date fields set by the picker, not from the label text.
        request.setStartTime(DateUtil.formatDateTime(startTime));
        request.setEndTime(DateUtil.formatDateTime(endTime));
        request.setStartSite(start);
        request.setEndSite(end);
        request.setNumber(Integer.parseInt(menber));
        request.setPurpose(purpose);
        request.setRemark(info);
        // The type id string of the selected entry is parsed to a long and sent with an empty
        // company id; when no types were loaded, neither field is set.
        if (busTypes != null && busTypes.size() > 0) {//班车类型
            request.setTypeId(Long.parseLong(busTypes.get(selectedTypeIndex).getTypeId()));
            request.setCompnyId("");
        }

        // When the start label is the "my location" string, the last device fix supplies the
        // coordinates and its POI name replaces the start text. Otherwise the coordinates stored
        // from the picked place are sent.
        if (getString(R.string.my_location).equals(ttStart.getText().toString().trim())) {//起点是“我的位置”
            AppLog.logDebug("CustomBusActivity", "起始位置为我的位置");
            request.setStartSiteLat(myLat);
            request.setStartSiteLng(myLng);
            request.setStartSite(myLocationName);
        } else {
            request.setStartSiteLat(startLat);
            request.setStartSiteLng(startLng);
        }

        // The same rule applies to the end place, using the same shared device fix.
        if (getString(R.string.my_location).equals(ttEnd.getText().toString().trim())) {//终点是“我的位置”
            AppLog.logDebug("CustomBusActivity", "终点位置为我的位置");
            request.setEndSiteLat(myLat);
            request.setEndSiteLng(myLng);
            request.setEndSite(myLocationName);
        } else {
            request.setEndSiteLat(endLat);
            request.setEndSiteLng(endLng);
        }

        // The business object is created and attached to this view once, then reused for later
        // submissions.
        if (busPresenter == null){
            busPresenter = new CustomBusBusiness();
            busPresenter.attachView(this);
        }
        // The request is stored in DataCache under "CustomBusActivity" before submission.
        DataCache.getInstance().put("CustomBusActivity", request);
        busPresenter.submitCustomBus(this,request);
        // The loading indicator shown here is dismissed by onError2 or onComplete.
        showLoading();
    }

    @Override
    public void onError2(String resultMsg) {
        dismissLoading();
        ToastUtil.show(this,resultMsg,2000);
    }

    @Override
    public void onComplete() {
        dismissLoading();
        showSuccessDialog("提交成功");
    }

    /**
     * The start and end place labels both open RouteSearchActivity, with request codes 5544 and
     * 5545 so that onActivityResult knows which place was picked.
     */
    @OnClick({R.id.tt_start_time,R.id.tt_end_time,R.id.btn_submit,R.id.back,R.id.tt_start,R.id.tt_end })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tt_start_time:
                showTimePicker(true);
                break;
            case R.id.tt_end_time:
                showTimePicker(false);
                break;
            case R.id.btn_submit:
                submitApply();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tt_start:
                startActivityForResult(new Intent(this, RouteSearchActivity.class), 5544);
                break;
            case R.id.tt_end:
                startActivityForResult(new Intent(this, RouteSearchActivity.class), 5545);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used; the picked place comes back as a PoiItem under
        // "search_result".
        if (resultCode == RESULT_OK && data != null){
            PoiItem item = data.getParcelableExtra("search_result");
            if (item == null) return;
            if (requestCode == 5544) {
                // A pick equal to the item stored in the end label's tag is rejected, leaving the
                // start label and coordinates unchanged.
                if (item.equals(ttEnd.getTag())){
                    ToastUtil.show(this,"不能和结束地点相同哦~",2000);
                    return;
                }
                // The tag keeps the picked item so the opposite field can detect duplicates;
                // onRequestPermissionsResult clears it when falling back to the hint.
                ttStart.setTag(item);
                ttStart.setText(item.getTitle());
                // An item without a point may be "my location", so a new device fix is requested
                // and startLat and startLng keep their earlier values.
                if (item.getLatLonPoint() != null) {
                    startLat = item.getLatLonPoint().getLatitude();
                    startLng = item.getLatLonPoint().getLongitude();
                } else{//有可能是“我的位置”
                    requestLocation(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            if (location == null || location.getErrorCode() != 0) {
                                return;
                            }
                            myLat = location.getLatitude();
                            myLng = location.getLongitude();
                            myLocationName = location.getPoiName();
                        }
                    });
                }
            } else if (requestCode == 5545) {
                // Mirror of the start branch, comparing against the item in the start label's tag.
                if (item.equals(ttStart.getTag())){
                    ToastUtil.show(this,"不能和开始地点相同哦~",2000);
                    return;
                }
                ttEnd.setTag(item);
                ttEnd.setText(item.getTitle());
                if (item.getLatLonPoint() != null) {
                    endLat = item.getLatLonPoint().getLatitude();
                    endLng = item.getLatLonPoint().getLongitude();
                }else{//有可能是“我的位置”
                    requestLocation(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            if (location == null || location.getErrorCode() != 0) {
                                return;
                            }
                            myLat = location.getLatitude();
                            myLng = location.getLongitude();
                            myLocationName = location.getPoiName();
                        }
                    });
                }
            }
        }
    }

    /**
     * 请求定位，缺少权限时先申请权限
     */
    private void requestLocation(AMapLocationListener listener) {
        // From API 23 on, missing coarse and fine location permissions are gathered. If any are
        // missing, they are requested under code 9 and the listener is parked. On older versions
        // the client starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<String>();
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<String>();
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions != null) {
                String[] permissionStrs = new String[permissions.size()];
                permissions.toArray(permissionStrs);
                requestPermissions(permissionStrs, 9);
                // The permission result always arrives after this method returns, so storing the
                // listener after the request still happens first.
                pendingLocationListener = listener;
                return;
            }
        }
        startLocation(listener);
    }

    /**
     * 启动高德定位
     */
    private void startLocation(AMapLocationListener listener) {
        // If the client constructor threw, locationClient stays null and the request is dropped
        // without a callback.
        if (locationClient == null) initLocationClient();
        if (locationClient == null) return;
        // The option is applied on every start, so each fix uses the one-shot, high-accuracy
        // settings.
        locationClient.setLocationOption(locationOption);
        // A null listener leaves the listener from an earlier call attached.
        if (listener != null) locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    /**
     * 初始化高德定位client
     */
    private void initLocationClient() {
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix per start, which is why each place pick without
        // coordinates starts a new location request.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission turns a "my location" label back into its hint, clears its tag,
        // shows an error toast and skips location. Only when no result is a denial is the parked
        // listener started; an empty result array also counts as that case.
        if (requestCode == 9) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (getString(R.string.my_location).equals(ttStart.getText().toString().trim())) {//起点是当前位置，恢复为提示文字
                        ttStart.setText(getString(R.string.custom_hint_start));
                        ttStart.setTag(null);
                    }
                    if (getString(R.string.my_location).equals(ttEnd.getText().toString().trim())) {//终点是当前位置，恢复为提示文字
                        ttEnd.setText(getString(R.string.custom_hint_end));
                        ttEnd.setTag(null);
                    }
                    Toast.makeText(this, R.string.error_location, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            startLocation(pendingLocationListener);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The label shows the current remark length, for example 37 characters gives "37/200字";
        // this method does not enforce the limit.
        ttNum.setText(charSequence.length()+"/200字");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

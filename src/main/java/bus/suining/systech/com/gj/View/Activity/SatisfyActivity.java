/*
 * Shows the user's ride records for one chosen month and opens an editor to rate a ride.
 * loadRecords sends a request through RideRecordBusiness with messageHandler. A message whose what
 * is 0 carries the response in a Bundle under "record"; any other value shows the empty state.
 * handleResponse drops records whose travel status is "0", and showRecords hands the rest to the
 * adapter and toggles the empty view. The year and month fields hold the selected month; they
 * start at the current month and change through the date picker. Refresh and a successful edit
 * (request 221) reload that same month.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.suining.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.suining.systech.com.gj.View.Adapter.SatisfyAdapter;
import bus.suining.systech.com.gj.business.RideRecordBusiness;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Class SatisfyActivity
 *
 * @describe:满意度
 */

public class SatisfyActivity extends BaseAcitivty {

    @BindView(R.id.include_none)
    View includeNone;
    @BindView(R.id.tt_date)
    TextView ttDate;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.rc_ride_record)
    RecyclerView rcRideRecord;
    private List<RideRecord> rideRecords = new ArrayList<>();
    private SatisfyAdapter adapter;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message aMsg) {
            super.handleMessage(aMsg);
            dismissLoading();
            if (aMsg.what == 0) {
                Bundle bundle = aMsg.getData();
                handleResponse(bundle);
            } else {
                showRecords(null);
            }
        }
    };
    /**
     * The selected month, reused by the refresh button and by onActivityResult to reload the same
     * period.
     */
    private int year;
    private int month;
    private String dateText;

    @OnClick({R.id.back, R.id.tt_date, R.id.tt_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_date:
                showDatePicker();
                break;
            case R.id.tt_refresh:
                loadRecords(year, month);
                break;
        }
    }

    /**
     * Pads single-digit months to two characters, so 3 becomes "03" and 11 stays "11"; the year is
     * passed as a string. The request is also stored in DataCache under "SatisfyActivity" before
     * it is sent.
     */
    private void loadRecords(int year, int month) {
        String monthStr = "" + month;
        if (month < 10) {
            monthStr = "0" + month;
        }
        RideRecordReq rideRecordReq = new RideRecordReq(1, 500, monthStr, "" + year);
        DataCache.getInstance().put("SatisfyActivity", rideRecordReq);
        RideRecordBusiness.queryRideRecord(this, rideRecordReq, messageHandler);
        showLoading();
    }


    /**
     * The adapter starts on the initially empty rideRecords list. A row tap opens
     * EditSatisfactionActivity2 with that record, using request code 221, which onActivityResult
     * checks. The method ends by loading the current month.
     */
    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcRideRecord.setLayoutManager(layoutManager);

        adapter = new SatisfyAdapter(rideRecords);
        adapter.setOnItemClickListener((position, rideRecord) -> {
                    Intent intent = new Intent(this, EditSatisfactionActivity2.class);
                    intent.putExtra("rideRecord", rideRecord);
                    startActivityForResult(intent, 221);
                }

        );
        rcRideRecord.setAdapter(adapter);

        Date date = new Date();
        dateText = DateUtil.formatYearMonth(date);
        ttNone.setText("暂无记录");


        year = DateUtil.getCurrentYear();
        month = DateUtil.getCurrentMonth();
        dateText = DateUtil.formatYearMonth(date);
        ttDate.setText(dateText);

        loadRecords(year, month);
    }


    /**
     * Replaces the list reference rather than copying into it; null or an empty list shows the
     * no-records view, and the same value is passed to the adapter.
     */
    private void showRecords(List<RideRecord> rideRecords) {
        this.rideRecords = rideRecords;
        if (rideRecords == null || rideRecords.size() < 1) {
            includeNone.setVisibility(View.VISIBLE);
        } else {
            includeNone.setVisibility(View.GONE);
        }
        if (adapter == null) {
            // Only taken if adapter is still null; setupViews normally creates it first.
            adapter = new SatisfyAdapter(this.rideRecords);
            rcRideRecord.setAdapter(adapter);
        } else {
            adapter.setRecords(this.rideRecords);
        }
    }

    /**
     * A missing response, missing data or an empty list all end in the empty state.
     */
    private void handleResponse(Bundle bundle) {
        RideRecordResp rideRecordResp = (RideRecordResp) bundle.getSerializable("record");
        if (rideRecordResp == null || rideRecordResp.getData() == null || rideRecordResp.getData().size() <= 0) {
            showRecords(null);
        } else {
            List<RideRecord> tmps = rideRecordResp.getData();
            List<RideRecord> records = new ArrayList<>();
            for (RideRecord record : tmps) {
                // Each record returned by the server is put into DataCache, including the ones
                // filtered out below.
                DataCache.getInstance().put("SatisfyActivity", record);
                if (!"0".equals(record.getTravelStatus())) {//过滤行程状态为0的记录
                    records.add(record);
                }
            }
            showRecords(records);
        }
    }

    /**
     * 日期选择框
     */
    private TimePickerView timePicker;
    private Dialog pickerDialog;

    /**
     * Builds a new month picker on every call. The range runs from ten years back to today, and
     * only the year and month columns are enabled by the boolean array.
     */
    private void showDatePicker() {
        Calendar startCal = Calendar.getInstance();//起始日期
        startCal.add(Calendar.YEAR, -10);//设置起始年份

        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v1) -> {
            // A chosen date that is not before the current time is rejected with a toast and
            // nothing reloads.
            if (date.before(new Date())) {
                try {
                    year = DateUtil.getYear2(date);
                    month = DateUtil.getMonth2(date);
                    dateText = DateUtil.formatYearMonth(date);
                    ttDate.setText(dateText);
                    // Loads the year and month just stored, so a later refresh requests the same
                    // month.
                    loadRecords(DateUtil.getYear2(date), DateUtil.getMonth2(date));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError("SatisfyActivity", e.toString());
                }
            } else {
                ToastUtil.show(this, "请选择正确的月份", 2000);
            }

        });
        builder.setCancelColor(Color.parseColor("#848484"));
        builder.setSubmitColor(Color.parseColor("#848484"));
        builder.setTitleColor(Color.parseColor("#DD000000"));
        builder.isDialog(true);
        builder.setRangDate(startCal, Calendar.getInstance());//起始终止年月日设定
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setDate(Calendar.getInstance());//设置选中时间

        timePicker = builder.build();
        pickerDialog = timePicker.getDialog();
        // The dialog content is laid out full width and anchored to the bottom of the window, with
        // a slide animation and a light dim.
        if (pickerDialog != null) {
            // 先创建LayoutParam
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // 设置弹窗内容布局的LayoutParam
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            timePicker.setTitleText("请选择月份");

            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pickerDialog.dismiss();
        pickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 221 matches the request code used in setupViews; only an edit that returns RESULT_OK
        // reloads the list.
        if (requestCode == 221 && resultCode == RESULT_OK) {
            loadRecords(year, month);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfy);
        // Binding must follow setContentView and precede setupViews, which uses the bound views
        // immediately.
        ButterKnife.bind(this);
        registerActivity(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}

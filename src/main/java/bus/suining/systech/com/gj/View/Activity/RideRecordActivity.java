/*
 * Shows one month's ride records in a list. initView selects the current year and month and calls
 * loadRecords. loadRecords caches a request under TAG, starts RideRecordBusiness.queryRideRecord
 * with the activity's handler, and shows the loading indicator. The handler dismisses the
 * indicator and passes either the returned bundle or an empty list on to showRecords, which
 * rebuilds the adapter and toggles the empty-state view. The month picker and the refresh button
 * both go back through loadRecords, using the selectedYear and selectedMonth fields that the
 * picker keeps up to date.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import bus.suining.systech.com.gj.View.Adapter.RideRecordAdapter;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.RideRecordBusiness;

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

public class RideRecordActivity extends BaseAcitivty {

    /**
     * Used both as the log tag and as the DataCache key under which the latest request is stored.
     */
    private static String TAG = "RideRecordActivity";

    @BindView(R.id.list_ride_record)
    RecyclerView recyclerView;


    @BindView(R.id.tt_month)
    TextView ttMonth;

    @BindView(R.id.tt_none)
    TextView ttNone;

    @BindView(R.id.include_none)
    View includeNone;

    /**
     * Replaced wholesale on each showRecords call rather than appended to.
     */
    private List<RideRecord> records = new ArrayList<>();
    private Dialog pickerDialog;

    private RideRecordAdapter adapter;

    /**
     * The month that refresh reloads; set in initView and again whenever a valid month is picked.
     */
    private int selectedYear;
    private int selectedMonth;
    private String selectedMonthText;

    private TimePickerView pickerView;


    /**
     * Any message first dismisses the loading indicator. what 0 carries the response in its data
     * bundle; any other value is shown as an empty list.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            if (msg.what == 0) {

                Bundle rid = msg.getData();
                onRecordsReceived(rid);

            } else {
                showRecords(new ArrayList<RideRecord>());
            }
        }
    };


    /**
     * Both the calendar image and the month label open the same picker.
     */
    @OnClick({R.id.back, R.id.img_time_picker, R.id.tt_month, R.id.tt_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_time_picker:

                showMonthPicker();
                break;

            case R.id.tt_month:

                showMonthPicker();
                break;

            case R.id.tt_refresh:

                // Refresh reuses the stored selection; failures are only logged, so the list keeps
                // its previous contents.
                try {
                    loadRecords(selectedYear, selectedMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError(TAG, e.toString());
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_record);
        ButterKnife.bind(this);
        registerActivity(this);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
    /**
     * Month is zero-padded to two digits, e.g. 3 becomes "03" while 11 stays "11"; year is sent as
     * its plain decimal string, e.g. "2023".
     */
    private void loadRecords(int year, int month) {
        String mon = month + "";
        if (month < 10) {
            mon = "0" + month;
        }
        RideRecordReq req = new RideRecordReq(1, 500, mon, year + "");
        // The request is cached before the query starts, so it is available while the reply is
        // pending.
        DataCache.getInstance().put(TAG, req);
        RideRecordBusiness.queryRideRecord(this, req, handler);
        // Loading is shown after the query starts; the handler dismisses it when any reply message
        // arrives.
        showLoading();
    }


    private void initView() {

        ttNone.setText("暂无乘车记录");

        // Seeding the selection here means a refresh before any picker choice reloads the current
        // month.
        selectedYear = DateUtil.getCurrentYear();
        selectedMonth = DateUtil.getCurrentMonth();
        selectedMonthText = DateUtil.formatYearMonth(new Date());

        ttMonth.setText(selectedMonthText);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadRecords(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth());
    }

    /**
     * Both branches build and attach a new adapter for the list; they differ only in showing the
     * empty-state view when the list has no items.
     */
    private void showRecords(List<RideRecord> list) {

        records = list;

        if (records.size() < 1) {

            adapter = new RideRecordAdapter(this, records);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            includeNone.setVisibility(View.VISIBLE);

        } else {

            adapter = new RideRecordAdapter(this, records);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            includeNone.setVisibility(View.GONE);

        }
    }


    /**
     * A null response, a null data list, or an empty one all end up as an empty list, so the
     * empty-state view appears.
     */
    private void onRecordsReceived(Bundle rid) {
        RideRecordResp recordResp = (RideRecordResp) rid.getSerializable("record");
        if (recordResp != null && recordResp.getData() != null && recordResp.getData().size() > 0) {
            showRecords(recordResp.getData());
        } else {
            showRecords(new ArrayList<>());
        }
    }


    /**
     * A new picker is built on every call. Its selectable range runs from ten years before now up
     * to now.
     */
    private void showMonthPicker() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, v) -> {

            // A date that is not earlier than the current moment is rejected with a toast, and the
            // selection and list stay unchanged.
            if (date.before(new Date())) {

                try {

                    // The selection fields are updated before loading, so a later refresh repeats
                    // this month.
                    selectedYear = DateUtil.getYear2(date);
                    selectedMonth = DateUtil.getMonth2(date);
                    selectedMonthText = DateUtil.formatYearMonth(date);

                    ttMonth.setText(selectedMonthText);

                    loadRecords(DateUtil.getYear2(date), DateUtil.getMonth2(date));

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError(TAG, e.toString());
                }
            } else {
                ToastUtil.show(this,"请选择正确的月份",2000);
            }
        });

        pickerBuilder.setCancelColor(Color.parseColor("#848484"));
        pickerBuilder.setSubmitColor(Color.parseColor("#848484"));
        pickerBuilder.setTitleColor(Color.parseColor("#DD000000"));

        pickerBuilder.isDialog(true);
        pickerBuilder.setRangDate(calendar, Calendar.getInstance());
        // The first two flags are true, so only the year and month columns are shown.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setDate(Calendar.getInstance());

        pickerView = pickerBuilder.build();
        pickerDialog = pickerView.getDialog();
        // When the picker builds a dialog, its container is stretched to full width and pinned to
        // the bottom, with its own slide animation and a light dim.
        if (pickerDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            pickerView.setTitleText("请选择月份");
            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Dismissing before showing leaves exactly one visible instance of this dialog.
        pickerDialog.dismiss();
        pickerDialog.show();

    }
}

/*
 * Lists the user's custom bus application records for one month and lets the user change the month
 * or reload it. The month shown in ttDate and stored in currentMonth starts as the current month
 * and changes when the user picks a year and month. loadRecords sends a request for that month
 * through a CustomBusListBusiness created on first use, then shows a loading indicator. Results
 * come back through the CustomBusListCallback methods. These hide the indicator and either fill
 * the shared records list and the RecyclerView, or clear them and show the empty view. The refresh
 * button reloads whatever month currentMonth holds.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.suining.systech.com.gj.View.Adapter.CustomBusListAdapter;
import bus.suining.systech.com.gj.business.CustomBusListBusiness;
import bus.suining.systech.com.gj.callback.CustomBusListCallback;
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
 * @功能 我的申请  我的私人订制记录
 */
public class CustomBusListActivity extends BaseAcitivty implements CustomBusListCallback {
  @BindView(R.id.tt_date)
  TextView ttDate;
  @BindView(R.id.rc_record)
  RecyclerView rcRecord;
  @BindView(R.id.view_none)
  View viewNone;
  @BindView(R.id.tt_none)
  TextView ttNone;
  /**
   * The picker and its dialog are rebuilt each time the date view is tapped.
   */
  private TimePickerView monthPicker;
  private Dialog monthPickerDialog;
  /**
   * Created on the first load and attached to this activity as the callback target; later loads
   * reuse it.
   */
  private CustomBusListBusiness presenter;

  /**
   * One list instance for the activity's lifetime: results are cleared and copied into it, never
   * reassigned, and the adapter is built once from it.
   */
  private List<CustomBusListInfo> records = new ArrayList<>();
  private CustomBusListAdapter adapter = null;

  /**
   * Shared by the picker and the refresh button, so refresh repeats the query for the last chosen
   * month.
   */
  private String currentMonth;

  /**
   * 申请记录
   */
  private void loadRecords(String yearMonth) {
    // Always requests page 1 with a size of 500, so at most 500 records of the month are asked
    // for.
    CustomBusListReq req = new CustomBusListReq();
    req.setPage(1);
    req.setSize(500);
    req.setYearMonth(yearMonth);
    // The request is also stored in DataCache under this activity's name before it is sent.
    DataCache.getInstance().put("CustomBusListActivity", req);
    if (presenter == null) {
      presenter = new CustomBusListBusiness();
      presenter.attachView(this);
    }
    presenter.fetchCustomBusList(this, req);
    // The indicator is hidden again in onCustomBusList or onError.
    showLoading();
  }

  /**
   * @function 初始化界面
   */
  private void initViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rcRecord.setLayoutManager(layoutManager);

    ttNone.setText("暂无申请记录");
    // The first load uses today's date, formatted with the same helper as picked months, so the
    // label and the request share one format.
    currentMonth = DateUtil.formatYearMonth(new Date());
    ttDate.setText(currentMonth);
    loadRecords(currentMonth);
  }

  private void showMonthPicker() {
    Calendar calendar = Calendar.getInstance();
    // Runs when the user confirms a month. It updates currentMonth and the label before reloading,
    // and any exception is logged instead of propagating.
    TimePickerBuilder pvBuilder = new TimePickerBuilder(this, (date, v) -> {
      try {
        currentMonth = DateUtil.formatYearMonth(date);
        ttDate.setText(currentMonth);
        loadRecords(currentMonth);
      } catch (Exception e) {
        e.printStackTrace();

        AppLog.logError("CustomBusListActivity", e.toString());
      }
    });
    pvBuilder.setCancelColor(Color.parseColor("#848484"));
    pvBuilder.setSubmitColor(Color.parseColor("#848484"));
    pvBuilder.setTitleColor(Color.parseColor("#DD000000"));
    pvBuilder.isDialog(true);
    // No lower bound and an upper bound of now, so future months cannot be chosen.
    pvBuilder.setRangDate(null, calendar);
    // Only the year and month columns are shown; day, hour, minute and second are hidden.
    pvBuilder.setType(new boolean[]{true, true, false, false, false, false});
    // The picker opens on the current month every time, not on the month chosen before.
    pvBuilder.setDate(Calendar.getInstance());
    monthPicker = pvBuilder.build();
    monthPickerDialog = monthPicker.getDialog();

    if (null != monthPickerDialog) {
      // Stretches the picker container across the full width and pins it to the bottom, with zero
      // side margins.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.BOTTOM
      );
      params.leftMargin = 0;
      params.rightMargin = 0;
      monthPicker.getDialogContainerLayout().setLayoutParams(params);
      monthPicker.setTitleText("请选择月份");
      Window dialogWindow = monthPickerDialog.getWindow();
      if (null != dialogWindow) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setDimAmount(0.1f);
      }
    }

    monthPickerDialog.dismiss();
    monthPickerDialog.show();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_bus_list);
    ButterKnife.bind(this);
    registerActivity(this);

    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterActivity(this);
  }

  @OnClick({
      R.id.back,
      R.id.tt_date,
      R.id.tt_refresh
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        CustomBusListActivity.this.finish();
        break;

      case R.id.tt_date:
        showMonthPicker();
        break;

      // Reuses currentMonth, so it reloads either the last picked month or, if none was picked,
      // today's month.
      case R.id.tt_refresh:
        loadRecords(currentMonth);
        break;
    }
  }

  @Override
  public void onCustomBusList(CustomBusListResp resp) {
    dismissLoading();

    // Data counts as present only when the response, its list and at least one element all exist.
    // A null response or an empty list takes the else branch.
    if (null != resp && null != resp.getData() && resp.getData().size() > 0) {
      records.clear();
      // Refilled in place, because the adapter is created only once, from this same list object.
      records.addAll(resp.getData());
      // The adapter is created and attached on the first non-empty result only.
      if (null == adapter) {
        adapter = new CustomBusListAdapter(records);
        rcRecord.setAdapter(adapter);
      }
      adapter.notifyDataSetChanged();

      rcRecord.setVisibility(View.VISIBLE);
      viewNone.setVisibility(View.GONE);
    } else {
      // With no data, the list is emptied and any existing adapter is told so before the empty
      // view replaces the RecyclerView.
      records.clear();
      if (null != adapter) {
        adapter.notifyDataSetChanged();
      }
      rcRecord.setVisibility(View.GONE);
      viewNone.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onError(String errorMsg) {
    dismissLoading();

    // The error message is shown through ToastUtil with a duration argument of 2000. The screen is
    // then reset the same way as for an empty result.
    ToastUtil.show(CustomBusListActivity.this, errorMsg, 2000);

    records.clear();
    if (null != adapter) {
      adapter.notifyDataSetChanged();
    }
    rcRecord.setVisibility(View.GONE);
    viewNone.setVisibility(View.VISIBLE);
  }
}

/*
 * Shows the details of one custom bus application record passed in by the launching Intent.
 * onCreate sets the layout, binds the views and registers the activity, then calls showBusInfo.
 * showBusInfo reads the record from the "info" extra and fills every text view, mostly through
 * formatted string resources. The status view's text and colour depend on the record's status
 * code. The back button finishes the activity, and onDestroy unregisters it.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bus.suining.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * @功能 我的申请详情  我的私人订制详情
 */
public class CustomBusInfoActivity extends BaseAcitivty {
  @BindView(R.id.tt_type)
  TextView ttType;
  @BindView(R.id.tt_status)
  TextView ttStatus;
  @BindView(R.id.tt_submitTime)
  TextView ttSubmitTime;
  @BindView(R.id.tt_name)
  TextView ttName;
  @BindView(R.id.tt_tel)
  TextView ttTel;
  @BindView(R.id.tt_startTime)
  TextView ttStartTime;
  @BindView(R.id.tt_endTime)
  TextView ttEndTime;
  @BindView(R.id.tt_startStation)
  TextView ttStartStation;
  @BindView(R.id.tt_endStation)
  TextView ttEndStation;
  @BindView(R.id.tt_member)
  TextView ttMember;
  @BindView(R.id.tt_purpose)
  TextView ttPurpose;
  @BindView(R.id.tt_remark)
  TextView ttRemark;
  @BindView(R.id.tt_bus_type)
  TextView ttBusType;

  /**
   * 显示公交信息
   */
  private void showBusInfo() {
    // Any failure while filling the views is caught and logged, including a missing extra or one
    // that is not a CustomBusListInfo. Views already filled keep their values; the rest stay as
    // the layout set them.
    try {
      Intent intent = getIntent();
      CustomBusListInfo info = (CustomBusListInfo) intent.getSerializableExtra("info");
      ttType.setText(info.getCustomTitle());
      // Status 1 gives the success text in green and 0 gives the verifying text in blue. Every
      // other value, such as 2 or -1, gives the undo text in red.
      if (1 == info.getRecordStatus()) {
        ttStatus.setText(getString(R.string.custom_list_success));
        ttStatus.setTextColor(Color.parseColor("#57C75F"));
      } else if (0 == info.getRecordStatus()) {
        ttStatus.setText(getString(R.string.custom_list_verifying));
        ttStatus.setTextColor(Color.parseColor("#3A99F0"));
      } else {
        ttStatus.setText(getString(R.string.custom_list_undo));
        ttStatus.setTextColor(Color.parseColor("#E02020"));
      }

      // Each resource here receives the record value as its format argument.
      ttSubmitTime.setText(getString(R.string.custom_list_submit_time, info.getCreateTime()));
      ttName.setText(getString(R.string.custom_list_name, info.getUserName()));
      ttTel.setText(getString(R.string.custom_list_tel, info.getUserPhone()));

      // Times and station names are set as raw values, without a resource template.
      ttStartTime.setText(info.getStartTime());
      ttStartStation.setText(info.getStartSite());

      ttEndTime.setText(info.getEndTime());
      ttEndStation.setText(info.getEndSite());

      ttMember.setText(getString(R.string.custom_list_member, info.getNumber()));
      ttPurpose.setText(getString(R.string.custom_list_purpose, info.getPurpose()));
      // When StringUtil reports the remark as empty, a fixed placeholder is formatted in instead,
      // so the remark line never ends blank.
      if (StringUtil.isEmpty(info.getRemark())) {
        ttRemark.setText(getString(R.string.custom_list_remark, "无"));
      } else {
        ttRemark.setText(getString(R.string.custom_list_remark, info.getRemark()));
      }
      // An empty bus type is formatted with an empty string, so only the resource's own text
      // shows.
      if (StringUtil.isEmpty(info.getBusType())) {
        ttBusType.setText(getString(R.string.custom_list_bus_type, ""));
      } else {
        ttBusType.setText(getString(R.string.custom_list_bus_type, info.getBusType()));
      }
    } catch (Exception e) {
      AppLog.logError("CustomBusInfoActivity", "初始化界面失败 " + e.toString());
    }
  }

  @OnClick({
      R.id.back
  })
  public void onClick(View view) {
    // Only the back id is handled; any other id falls through and does nothing.
    switch (view.getId()) {
      case R.id.back:
        CustomBusInfoActivity.this.finish();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_bus_info);
    // Binding must come before showBusInfo, which writes to the bound fields.
    ButterKnife.bind(this);
    registerActivity(this);

    showBusInfo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterActivity(this);
  }
}

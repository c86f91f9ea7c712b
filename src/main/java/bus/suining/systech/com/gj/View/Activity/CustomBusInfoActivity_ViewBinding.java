/*
 * Attaches the text views of a CustomBusInfoActivity to its fields and sends clicks on the back
 * view to its onClick(View). The constructor resolves each id in the source view and throws if one
 * is missing or is not a TextView. unbind() later clears those fields and the back listener, and
 * may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * @功能 我的申请详情  我的私人订制详情
 */
public class CustomBusInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private CustomBusInfoActivity target;

  /**
   * The back view has no field on the activity, so this is the only reference unbind() can use to
   * remove its listener.
   */
  private View viewBack;

  public CustomBusInfoActivity_ViewBinding(final CustomBusInfoActivity target, View source) {
    this.target = target;

    View view;
    // The thirteen text views are display-only, so each is found and cast in one call and gets no
    // listener.
    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
    target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submitTime, "field 'ttSubmitTime'", TextView.class);
    target.ttName = Utils.findRequiredViewAsType(source, R.id.tt_name, "field 'ttName'", TextView.class);
    target.ttTel = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttTel'", TextView.class);
    target.ttStartTime = Utils.findRequiredViewAsType(source, R.id.tt_startTime, "field 'ttStartTime'", TextView.class);
    target.ttEndTime = Utils.findRequiredViewAsType(source, R.id.tt_endTime, "field 'ttEndTime'", TextView.class);
    target.ttStartStation = Utils.findRequiredViewAsType(source, R.id.tt_startStation, "field 'ttStartStation'", TextView.class);
    target.ttEndStation = Utils.findRequiredViewAsType(source, R.id.tt_endStation, "field 'ttEndStation'", TextView.class);
    target.ttMember = Utils.findRequiredViewAsType(source, R.id.tt_member, "field 'ttMember'", TextView.class);
    target.ttPurpose = Utils.findRequiredViewAsType(source, R.id.tt_purpose, "field 'ttPurpose'", TextView.class);
    target.ttRemark = Utils.findRequiredViewAsType(source, R.id.tt_remark, "field 'ttRemark'", TextView.class);
    target.ttBusType = Utils.findRequiredViewAsType(source, R.id.tt_bus_type, "field 'ttBusType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Clicks are debounced and passed to the activity's shared onClick, which finishes the screen
    // for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusInfoActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the activity holding no views after unbind.
    target.ttType = null;
    target.ttStatus = null;
    target.ttSubmitTime = null;
    target.ttName = null;
    target.ttTel = null;
    target.ttStartTime = null;
    target.ttEndTime = null;
    target.ttStartStation = null;
    target.ttEndStation = null;
    target.ttMember = null;
    target.ttPurpose = null;
    target.ttRemark = null;
    target.ttBusType = null;

    // The listener is detached before the reference is dropped; otherwise the view would still
    // call into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

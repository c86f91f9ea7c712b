/*
 * Binds the custom bus application screen's views to the fields of a CustomBusApplyActivity and
 * sends clicks on six views to its single onClick(View) handler. The constructor looks up every
 * view in the given source view. Each lookup throws an exception naming the field or method if the
 * id is absent or the view has the wrong type. Clickable views are also kept in this object's own
 * fields so that unbind() can detach their listeners later. unbind() runs once after the
 * constructor: it clears the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * @功能 定制公交申请页面
 */
public class CustomBusApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private CustomBusApplyActivity target;

  /**
   * The start-time, end-time, start and end views are set on the activity and also kept here, so
   * unbind() can remove their click listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewStart;

  private View viewEnd;

  /**
   * The back and submit views have no activity field, so these references are the only way
   * unbind() can reach them to clear their listeners.
   */
  private View viewBack;

  private View viewSubmit;

  public CustomBusApplyActivity_ViewBinding(final CustomBusApplyActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, and reassigned before
    // every such block.
    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // Found once as a plain View and then cast separately, so the same instance can receive the
    // listener below. The description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tt_start_time, "field 'ttStartTime' and method 'onClick'");
    target.ttStartTime = Utils.castView(view, R.id.tt_start_time, "field 'ttStartTime'", TextView.class);
    viewStartTime = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_end_time, "field 'ttEndTime' and method 'onClick'");
    target.ttEndTime = Utils.castView(view, R.id.tt_end_time, "field 'ttEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_start, "field 'ttStart' and method 'onClick'");
    target.ttStart = Utils.castView(view, R.id.tt_start, "field 'ttStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_end, "field 'ttEnd' and method 'onClick'");
    target.ttEnd = Utils.castView(view, R.id.tt_end, "field 'ttEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Input and display views with no click handling are found and cast in one step.
    target.etMenber = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMenber'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
    // The indicator and pager are only assigned here; nothing in this binding links them to each
    // other.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_bus_type, "field 'indicator'", MagicIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_bus_type, "field 'pager'", ViewPager.class);
    target.llBusType = Utils.findRequiredViewAsType(source, R.id.ll_bus_type, "field 'llBusType'", LinearLayout.class);
    // Bound for its click only. A missing back or submit view still makes binding throw.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusApplyActivity target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity holds no views after unbind.
    target.etTitle = null;
    target.etContacts = null;
    target.etTel = null;
    target.ttStartTime = null;
    target.ttEndTime = null;
    target.ttStart = null;
    target.ttEnd = null;
    target.etMenber = null;
    target.etPurpose = null;
    target.etInfo = null;
    target.ttNum = null;
    target.indicator = null;
    target.pager = null;
    target.llBusType = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

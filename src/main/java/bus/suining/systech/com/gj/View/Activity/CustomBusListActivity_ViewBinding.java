/*
 * Connects a CustomBusListActivity's date label, record list, empty view and empty-text label to
 * its fields. Clicks on the date, back and refresh views are sent to its onClick(View). Missing
 * ids or wrong view types make the constructor throw. unbind() clears the fields and all three
 * listeners, and throws if called again.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CustomBusListActivity_ViewBinding implements Unbinder {
  private CustomBusListActivity target;

  /**
   * Each click target is kept here so unbind() can detach it; only the date view also has a field
   * on the activity.
   */
  private View viewDate;

  private View viewBack;

  private View viewRefresh;

  public CustomBusListActivity_ViewBinding(final CustomBusListActivity target, View source) {
    this.target = target;

    View view;
    // The date view is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.tt_date, "field 'ttDate' and method 'onClick'");
    target.ttDate = Utils.castView(view, R.id.tt_date, "field 'ttDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
    // Assigned as a plain View, so no type check or cast applies.
    target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusListActivity target = this.target;
    // Refuses a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttDate = null;
    target.rcRecord = null;
    target.viewNone = null;
    target.ttNone = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

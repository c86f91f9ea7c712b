/*
 * ButterKnife binding for RideRecordActivity. The constructor finds the required views in source,
 * assigns them to the activity's fields, and routes clicks on the four clickable views to the
 * activity's onClick. It keeps references to those views so that unbind can detach the listeners
 * and null the fields.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RideRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RideRecordActivity target;

  private View viewTtMonth;

  private View viewBack;

  private View viewTtRefresh;

  private View viewImgTimePicker;

  public RideRecordActivity_ViewBinding(final RideRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_ride_record, "field 'recyclerView'", RecyclerView.class);
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    // tt_month is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tt_month, "field 'ttMonth' and method 'onClick'");
    target.ttMonth = Utils.castView(view, R.id.tt_month, "field 'ttMonth'", TextView.class);
    viewTtMonth = view;
    // Debouncing drops rapid repeated taps, so a double tap does not open two pickers or send two
    // queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
    viewTtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_picker, "method 'onClick'");
    viewImgTimePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RideRecordActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ttNone = null;
    target.includeNone = null;
    target.ttMonth = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    viewTtMonth.setOnClickListener(null);
    viewTtMonth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtRefresh.setOnClickListener(null);
    viewTtRefresh = null;
    viewImgTimePicker.setOnClickListener(null);
    viewImgTimePicker = null;
  }
}

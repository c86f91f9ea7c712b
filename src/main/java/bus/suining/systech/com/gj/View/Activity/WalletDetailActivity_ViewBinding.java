/*
 * Wires WalletDetailActivity's bound fields and its onClick method to views found in a source
 * view, and undoes that wiring. The constructor looks up each view by id and casts it where a
 * typed field needs it. It gives the four clickable views listeners that forward to
 * target.onClick. unbind clears the activity's fields and those listeners, and may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  private WalletDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewFirstType;

  private View viewSecondType;

  private View viewMonth;

  private View viewBack;

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.text_first_type, "field 'textFirst' and method 'onClick'");
    target.textFirst = Utils.castView(view, R.id.text_first_type, "field 'textFirst'", TextView.class);
    viewFirstType = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_second_type, "field 'textSecond' and method 'onClick'");
    target.textSecond = Utils.castView(view, R.id.text_second_type, "field 'textSecond'", TextView.class);
    viewSecondType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'recyclerView'", RecyclerView.class);
    target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
    target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
    target.ttRefresh = Utils.findRequiredViewAsType(source, R.id.tt_refresh, "field 'ttRefresh'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.tt_month, "field 'ttMonth' and method 'onClick'");
    target.ttMonth = Utils.castView(view, R.id.tt_month, "field 'ttMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFirst = null;
    target.textSecond = null;
    target.recyclerView = null;
    target.includeNone = null;
    target.ttNone = null;
    target.ttRefresh = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.ttMonth = null;

    viewFirstType.setOnClickListener(null);
    viewFirstType = null;
    viewSecondType.setOnClickListener(null);
    viewSecondType = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

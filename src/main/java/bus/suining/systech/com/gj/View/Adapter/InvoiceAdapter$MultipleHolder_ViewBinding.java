/*
 * Wires the seven views of a multiple invoice row into the holder by id: line name, ride time,
 * start, end, price, selection radio button and outer layout. On unbind it sets each back to null.
 * The holder stays the target until unbind, after which the target is null and a second unbind
 * throws.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceAdapter$MultipleHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter$MultipleHolder target;

  public InvoiceAdapter$MultipleHolder_ViewBinding(
      InvoiceAdapter$MultipleHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type: a missing id, or a view that is not the declared
    // class, throws. The row layout must therefore match these seven ids and types.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
    target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
    target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
    target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rb_selected, "field 'rbSelected'", RadioButton.class);
    target.lin_out = Utils.findRequiredViewAsType(source, R.id.lin_out, "field 'lin_out'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter$MultipleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttRideTime = null;
    target.ttStart = null;
    target.ttEnd = null;
    target.ttPrice = null;
    target.rbSelected = null;
    target.lin_out = null;
  }
}

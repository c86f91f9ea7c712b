/*
 * Looks up the six views of a single invoice row by id and stores them in the holder, then on
 * unbind nulls each field and the target itself. No start view is looked up, so a layout without
 * tt_start binds without error.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceAdapter$SingleHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter$SingleHolder target;

  public InvoiceAdapter$SingleHolder_ViewBinding(
      InvoiceAdapter$SingleHolder target, View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
    target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
    target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rb_selected, "field 'rbSelected'", RadioButton.class);
    // The outer layout is looked up as a LinearLayout, so the view with this id must be one or the
    // lookup throws.
    target.lin_out = Utils.findRequiredViewAsType(source, R.id.lin_out, "field 'lin_out'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter$SingleHolder target = this.target;
    // A null target shows that unbind already ran, and the exception stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttRideTime = null;
    target.ttEnd = null;
    target.ttPrice = null;
    target.rbSelected = null;
    target.lin_out = null;
  }
}
